/*
 * onNext passes each value straight to onResult, except when the value is a BaseResponse and the
 * subclass declared some other T. In that case the envelope's data is converted to T with the
 * converter's own rules. onError maps any throwable through ExceptionHandle, toasts the message,
 * then calls the abstract onError.
 */
package com.sgay.httputils.http.observer;

import com.google.gson.Gson;
import com.sgay.httputils.http.ResponseConverterFactory;
import com.sgay.httputils.http.entity.BaseResponse;
import com.sgay.httputils.http.utils.toast.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的回调：成功走 onResult，失败时提示错误信息并走 onError(ResponeThrowable)。
 * onNext / onError(ResponeThrowable) 也可以直接调用，用来转发结果。
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    public abstract void onResult(T t);

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T t) {
        if (t instanceof BaseResponse) {
            onResult((T) adaptEnvelope((BaseResponse) t));
        } else {
            onResult(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
        ToastUtils.showShort(throwable.getMessage());
        onError(throwable);
    }

    @Override
    public void onComplete() {
    }

    /**
     * 接口返回整个信封、而订阅者声明的是其它类型时，把信封里的 data 转成订阅者要的类型
     */
    private Object adaptEnvelope(BaseResponse response) {
        // The envelope is returned unchanged when T cannot be read, when T is Object, or when the
        // envelope is already an instance of T's raw class.
        Type wanted = resultType();
        if (wanted == null || wanted == Object.class) {
            return response;
        }
        Type raw = wanted instanceof ParameterizedType ? ((ParameterizedType) wanted).getRawType() : wanted;
        if (raw instanceof Class && ((Class<?>) raw).isInstance(response)) {
            return response;
        }
        Gson gson = new Gson();
        // data holds plain maps and lists, so it is turned back into a JSON tree before the typed
        // conversion; null data becomes JsonNull and so the empty value.
        return ResponseConverterFactory.convertData(gson, gson.toJsonTree(response.getData()), wanted);
    }

    /**
     * 子类声明的 T；取不到具体类型时返回 null
     */
    private Type resultType() {
        Class<?> cls = getClass();
        // Walks up to the class that directly extends BaseSubscriber and reads T there. Example:
        // new BaseSubscriber<User>() {} yields User, while a generic subclass passing its own T
        // yields a type variable, which gives null.
        while (cls != null && cls.getSuperclass() != BaseSubscriber.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type superType = cls.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
        return (arg instanceof Class || arg instanceof ParameterizedType) ? arg : null;
    }
}
