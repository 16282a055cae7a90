// Stand-in for RxCache 2's DynamicKey (not served by any registry): the key one cached record is
// kept under, within its provider method.
package io.rx_cache2;

public class DynamicKey {

    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
