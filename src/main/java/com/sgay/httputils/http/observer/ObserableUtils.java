/*
 * Two transformers for request streams. The scheduler transformer subscribes on the io scheduler
 * and delivers on the main thread. The lifecycle transformer ends a stream when its screen is
 * destroyed. It finds the LifecycleOwner behind the Context and keeps one BehaviorSubject per
 * owner in a WeakHashMap. A main-thread lifecycle observer fires that subject on ON_DESTROY, and
 * the stream applies takeUntil to it. Code touching the map locks on the map itself.
 */
package com.sgay.httputils.http.observer;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 请求的线程切换与生命周期绑定
 */
public final class ObserableUtils {

    /**
     * 每个界面一个“已销毁”信号
     */
    private static final Map<LifecycleOwner, BehaviorSubject<Lifecycle.Event>> DESTROY_SIGNALS = new WeakHashMap<>();

    private ObserableUtils() {
    }

    /**
     * 在 io 线程发请求，在主线程回调。
     * 声明为原始类型：接口返回类型与订阅者类型不一致时（如 getVeryCode）也能直接订阅。
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * context 是 LifecycleOwner（如 Activity）时，界面销毁后取消请求，不再回调
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Context context) {
        LifecycleOwner owner = findOwner(context);
        if (owner == null) {
            // When no owner is found, as for an Application context, the stream runs unbound.
            return upstream -> upstream;
        }
        final Observable<Lifecycle.Event> destroyed = destroySignal(owner);
        // takeUntil disposes the request and completes downstream, so after destruction only
        // onComplete is called, not onResult or onError.
        return upstream -> upstream.takeUntil(destroyed);
    }

    private static LifecycleOwner findOwner(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof LifecycleOwner) {
                return (LifecycleOwner) c;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            // Stops on a wrapper whose base is itself, which would otherwise loop forever.
            if (base == c) {
                return null;
            }
            c = base;
        }
        return null;
    }

    private static Observable<Lifecycle.Event> destroySignal(final LifecycleOwner owner) {
        synchronized (DESTROY_SIGNALS) {
            BehaviorSubject<Lifecycle.Event> signal = DESTROY_SIGNALS.get(owner);
            // An owner that is already bound reuses its subject, so many requests from one screen
            // share one lifecycle observer.
            if (signal != null) {
                return signal;
            }
            final BehaviorSubject<Lifecycle.Event> created = BehaviorSubject.create();
            DESTROY_SIGNALS.put(owner, created);
            Runnable register = () -> {
                // If the owner is already destroyed, the signal fires at once; BehaviorSubject
                // replays its last value, so streams that subscribe later still end immediately.
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    onDestroyed(owner, created);
                    return;
                }
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDestroyed(owner, created);
                    }
                });
            };
            // Lifecycle observers must be added on the main thread, so calls from other threads
            // post the registration; the subject is returned at once in both cases.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                register.run();
            } else {
                new Handler(Looper.getMainLooper()).post(register);
            }
            return created;
        }
    }

    private static void onDestroyed(LifecycleOwner owner, BehaviorSubject<Lifecycle.Event> signal) {
        synchronized (DESTROY_SIGNALS) {
            // Removing the entry first lets a later request for the same owner create a fresh
            // subject; the event is emitted outside the lock.
            DESTROY_SIGNALS.remove(owner);
        }
        signal.onNext(Lifecycle.Event.ON_DESTROY);
    }
}
