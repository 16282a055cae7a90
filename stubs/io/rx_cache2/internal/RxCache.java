// Stand-in for RxCache 2 (io.rx_cache2.internal.RxCache, not served by any registry): builds a
// providers object from an interface whose methods take (Observable source[, DynamicKey]
// [, EvictDynamicKey]) and return an Observable. A call serves the records kept for that method
// and key, in memory or as JSON in the persistence directory; when there are none, or eviction is
// asked for, it subscribes to the source and keeps what it emits.
package io.rx_cache2.internal;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.victoralbertos.jolyglot.JolyglotGenerics;

public final class RxCache {

    private final Map<String, List<Object>> records = new ConcurrentHashMap<>();

    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;

    private RxCache(File cacheDirectory, JolyglotGenerics jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return provide(method, args == null ? new Object[0] : args);
            }
        });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> source = null;
        String key = method.getName();
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                source = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key += "$" + ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).toEvict();
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable source");
        }
        final String recordKey = key;
        final File file = new File(cacheDirectory, recordKey);
        if (evict) {
            records.remove(recordKey);
            file.delete();
        }
        final Type listType = jolyglot.newParameterizedType(List.class,
                ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
        final Observable<?> loader = source;
        return Observable.defer(() -> {
            List<Object> kept = records.get(recordKey);
            if (kept == null && file.exists()) {
                kept = jolyglot.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), listType);
                records.put(recordKey, kept);
            }
            if (kept != null) {
                return Observable.fromIterable(kept);
            }
            final List<Object> fresh = new ArrayList<>();
            return loader.map(item -> {
                fresh.add(item);
                return (Object) item;
            }).doOnComplete(() -> {
                records.put(recordKey, fresh);
                try {
                    Files.write(file.toPath(), jolyglot.toJson(fresh).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // The memory copy still serves this process.
                }
            });
        });
    }

    public static class Builder {

        /**
         * No checks here; RxCache's Builder throws when the directory is null, missing or not
         * writable, or the Jolyglot is null.
         */
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }
}
