package com.brisavik.sgay.utils;

import android.content.Context;

import com.brisavik.sgay.data.NormalAddressEntity;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

/**
 * RxCache 缓存的字典数据（城市列表等）。
 * One providers object is built per process and keeps its records under the app's cache
 * directory, so a cached value outlives the screen and the process that loaded it; a call serves
 * what is kept for its dynamic key unless the evict key asks for a refresh.
 */
public class CacheProviders {

    private static DictProviders dictProviders;

    public static synchronized DictProviders getDictData(Context context) {
        if (dictProviders == null) {
            dictProviders = new RxCache.Builder()
                    .persistence(context.getApplicationContext().getCacheDir(), new GsonSpeaker())
                    .using(DictProviders.class);
        }
        return dictProviders;
    }

    /**
     * 字典数据的缓存接口
     */
    public interface DictProviders {
        /**
         * 城市列表（按首字母分组）
         */
        Observable<NormalAddressEntity> getCityData(Observable<NormalAddressEntity> oCity, DynamicKey dynamicKey,
                                                    EvictDynamicKey evictDynamicKey);
    }
}
