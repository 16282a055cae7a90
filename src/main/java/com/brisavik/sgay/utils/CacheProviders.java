package com.brisavik.sgay.utils;

import android.content.Context;

import com.brisavik.sgay.data.NormalAddressEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

/**
 * 字典数据缓存（城市列表等）。
 * <p>
 * Keeps each provider's last result per dynamic key in memory and as JSON under the app's cache
 * directory, so the city list survives restarts. A cached value is served without touching the
 * network source unless the evict key asks for a refresh.
 */
public class CacheProviders {

    private static CacheProviders dictProviders;

    private final File cacheDir;
    private final Map<String, Object> memory = new HashMap<>();

    private CacheProviders(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized CacheProviders getDictData(Context context) {
        if (dictProviders == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "dict_cache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dictProviders = new CacheProviders(dir);
        }
        return dictProviders;
    }

    /**
     * 城市列表（按首字母分组）
     */
    public Observable<NormalAddressEntity> getCityData(Observable<NormalAddressEntity> oCity,
                                                       DynamicKey dynamicKey,
                                                       EvictDynamicKey evictDynamicKey) {
        return provide("getCityData", oCity, NormalAddressEntity.class, dynamicKey, evictDynamicKey);
    }

    private <T> Observable<T> provide(String providerName, Observable<T> source, Class<T> cls,
                                      DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey) {
        final String name = providerName + "$" + dynamicKey.getDynamicKey();
        if (!evictDynamicKey.evict()) {
            T cached = read(name, cls);
            if (cached != null) {
                return Observable.just(cached);
            }
        }
        return source.doOnNext(value -> write(name, value));
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T read(String name, Class<T> cls) {
        Object value = memory.get(name);
        if (value != null) {
            return (T) value;
        }
        File file = new File(cacheDir, name);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            T parsed = GsonUtils.GsonToBean(new String(bytes, 0, off, StandardCharsets.UTF_8), cls);
            if (parsed != null) {
                memory.put(name, parsed);
            }
            return parsed;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private synchronized void write(String name, Object value) {
        if (value == null) {
            return;
        }
        memory.put(name, value);
        try (OutputStream out = new FileOutputStream(new File(cacheDir, name))) {
            out.write(GsonUtils.GsonString(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The memory copy still serves this process.
        }
    }
}
