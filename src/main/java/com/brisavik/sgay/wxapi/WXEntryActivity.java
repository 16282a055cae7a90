/*
 * Receives WeChat SDK callbacks for login and share results and turns them into app events or
 * toasts. Both onCreate and onNewIntent hand the current intent to the IWXAPI handle, which calls
 * back onReq or onResp on this activity. Successful shares with a known transaction tag post a
 * ShareSuccessEvent, and a successful auth carrying the bind state posts a BindWxEvent with the
 * returned code. Failures show a toast. Each request and each response ends by finishing the
 * activity, so it never stays on screen.
 */
package com.brisavik.sgay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brisavik.sgay.model.common.event.BindWxEvent;
import com.brisavik.sgay.model.common.event.ShareSuccessEvent;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseweight.rx.RxScheduler;
import com.sgay.httputils.http.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	
	/**
	 * Compared against resp.getType(): a type-1 response is cast to SendAuth.Resp, and type 2 is
	 * treated as a share result.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
	private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	
	private IWXAPI api;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// The handle must exist before handleIntent runs here or in onNewIntent, since both
    	// dispatch callbacks through it.
    	api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// Replacing the stored intent makes later getIntent() calls see the newest callback, not
		// the one that launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests coming from WeChat are not handled; the activity just closes.
		finish();

	}

	@Override
	public void onResp(BaseResp resp) {

		// Non-payment responses are routed by errCode first and then by type. The else branch only
		// inspects type 5.
		if (resp.getType() != 5) {
			switch (resp.errCode) {
				case 0:
					switch (resp.getType()) {
						case RETURN_MSG_TYPE_SHARE:
							// Only the two transaction tags "articleShareMessage" and
							// "articleShareCircle" post an event; an empty or other tag posts
							// nothing. For example, "articleShareCircle" posts exactly one
							// ShareSuccessEvent(true).
							if (!StringUtils.isEmpty(resp.transaction)){
								if (resp.transaction.equals("articleShareMessage")){
									EventBus.getDefault().post(new ShareSuccessEvent(true));
								}
							}
							if (!StringUtils.isEmpty(resp.transaction)){
								if (resp.transaction.equals("articleShareCircle")){
									EventBus.getDefault().post(new ShareSuccessEvent(true));
								}
							}
							break;
						case RETURN_MSG_TYPE_LOGIN:
							//拿到了微信返回的code
							String code = ((SendAuth.Resp) resp).code;
							String state = ((SendAuth.Resp) resp).state;
							// Auth responses whose state differs from "wechat_sdk_bind" are
							// ignored. A matching one posts the code on the UI thread after the 50
							// delay given to RxScheduler.
							if ("wechat_sdk_bind".equals(state)) {
								RxScheduler.doOnUIThreadDelay(() -> EventBus.getDefault().post(new BindWxEvent(code,true)), 50);
							}

							break;
						default:
							break;
					}

					break;
				// Both error codes share one branch. A toast appears only for login or share
				// types, so any other type fails silently.
				case -4:
				case -2:
					if (RETURN_MSG_TYPE_LOGIN == resp.getType()) {
						ToastUtils.showShort("登录失败");

					}
					if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
						ToastUtils.showShort("分享失败");
					}
					break;
				// Every other nonzero errCode, for example -1, shows the cancel toast regardless
				// of response type.
				default:
					ToastUtils.showShort("分享取消");

					break;
			}
		} else {
			int cmdType = resp.getType();
			if (cmdType == RETURN_MSG_TYPE_TOMINIPROGRAM) {
				WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
				String extraData = launchMiniProgramResp.extMsg;
			}
		}
		finish();
	}
	private static final int RETURN_MSG_TYPE_TOMINIPROGRAM = 19;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
}
