// Stand-in for RxCache 2's EvictDynamicKey (not served by any registry): true drops the record
// under the call's DynamicKey, so the source is asked again.
package io.rx_cache2;

public class EvictDynamicKey {

    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean toEvict() {
        return evict;
    }
}
