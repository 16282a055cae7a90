/*
 * Declares the Retrofit POST endpoints that bind and unbind push settings; each sends the jwt
 * header and a PushSettingsVO body and returns an RxJava Observable of String.
 */
package com.brisavik.sgay.manager.http;

import com.brisavik.sgay.data.request.PushSettingsVO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface JuPushService {

    @POST("settings/push/bind")
    Observable<String> bind(@Header("jwt") String token, @Body PushSettingsVO vo);

    @POST("settings/push/unbind")
    Observable<String> unBind(@Header("jwt") String token, @Body PushSettingsVO vo);
}
