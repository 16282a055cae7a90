/*
 * Receives WeChat payment callbacks on a layout-backed screen, shows a toast for the outcome and
 * broadcasts the raw result code. onCreate and onNewIntent pass the current intent to the IWXAPI
 * handle, which invokes onResp. Type-5 responses post a WxPayEvent for subscribers elsewhere, and
 * the activity finishes after each response.
 */
package com.brisavik.sgay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brisavik.sgay.R;
import com.dalrivia.sgaypaymodel.wx.WxPayEvent;
import com.sgay.httputils.http.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_pay_result);

		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

		api.handleIntent(getIntent(), this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}	

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Requests are ignored and, unlike onResp, do not finish the activity.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付结果
		if (resp.getType() == 5) {
            // Code 0 means success, -1 failure and -2 cancel. Other codes get no toast but are
            // still posted below.
            switch (resp.errCode) {
                case -2:
                    ToastUtils.showShort("支付取消");
                    break;
                case -1:
                    ToastUtils.showShort("支付失败");
                    break;
                case 0:
                    ToastUtils.showShort("支付成功");
                    break;
                default:
                    break;
            }
            // The unchanged errCode goes to subscribers, so they see the same value even when no
            // toast was shown.
            EventBus.getDefault().post(new WxPayEvent(resp.errCode));
        }
        // Runs for every response, so non-payment types close the screen without posting anything.
        finish();
	}
	
}
