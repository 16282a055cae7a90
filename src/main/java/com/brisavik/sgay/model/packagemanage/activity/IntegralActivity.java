/*
 * Shows the user's points balance and point history, and lets the user redeem a key or buy points
 * through WeChat Pay. initData creates a PackageManageModel, requests the balance and then the
 * log. The recharge and exchange buttons each open a dialog whose input field is captured into
 * et_recharge or et_exchange; that dialog's button then sends the matching request. A recharge
 * response becomes a WeChat PayReq. The payment result comes back as a WxPayEvent over EventBus,
 * and a paid recharge or a redeemed key reloads balance and log through initData.
 */
package com.brisavik.sgay.model.packagemanage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.packagemanage.adapter.RvPointLogListAdapter;
import com.brisavik.sgay.model.packagemanage.bean.IntegralBody;
import com.brisavik.sgay.model.packagemanage.bean.IntegralRechargePayAppBean;
import com.brisavik.sgay.model.packagemanage.bean.PointLogListBean;
import com.brisavik.sgay.model.packagemanage.dialog.ExchangeDialog;
import com.brisavik.sgay.model.packagemanage.dialog.RechargeDialog;
import com.brisavik.sgay.model.packagemanage.vm.PackageManageModel;
import com.dalrivia.sgaypaymodel.wx.WxPayEvent;
import com.dalrivia.wybaseweight.xm.XMBaseActivity;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.utils.toast.ToastUtils;
import com.sgay.weight.utils.NormalToastHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralActivity extends XMBaseActivity {

    private TextView tv_integral_num;
    private TextView tv_cz;
    private TextView tv_dh;
    /**
     * Bound when the recharge dialog is built, not in initView, so it points at the field of the
     * latest dialog.
     */
    private EditText et_recharge;
    /**
     * Bound when the exchange dialog is built, so it refers to the latest exchange dialog's field.
     */
    private EditText et_exchange;
    private LinearLayout ll_left;
    private RecyclerView rv_integral;
    private ImageView iv_logo_integral;

    /**
     * Replaced by a new model on every initData call.
     */
    private PackageManageModel packageModel;
    /**
     * Holds the last fetched log; the adapter is built over this list.
     */
    private List<PointLogListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        initView();
        initData();
        // Registered after views and data exist; onDestroy unregisters before calling super so no
        // payment event reaches a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        ll_left = findViewById(R.id.ll_left);
        tv_integral_num = findViewById(R.id.tv_integral_num);
        tv_cz = findViewById(R.id.tv_cz);
        tv_dh = findViewById(R.id.tv_dh);
        rv_integral = findViewById(R.id.rv_integral);
        iv_logo_integral = findViewById(R.id.iv_logo_integral);

        rv_integral.setLayoutManager(new LinearLayoutManager(this));
        tv_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRechargeDialog();
            }
        });
        tv_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFanWeiDialog();
            }
        });
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // RoundedCorners takes its radius in pixels, so the logo corners are 15 px regardless of
        // screen density.
        Glide.with(IntegralActivity.this).load(R.mipmap.logo_integral)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(iv_logo_integral);
    }

    private void initData() {
        packageModel = new PackageManageModel(this);

        IntegralBody body = new IntegralBody();
        body.setUserId(UserDataManager.getInstance().getUserId());
        // The balance and the log requests are sent one after the other without waiting, so their
        // responses may arrive in either order.
        packageModel.getUserPoints(body, new BaseSubscriber<Integer>() {
            @Override
            public void onResult(Integer result) {
                Log.e("lkq", "0:" + result);
                if (result != null) {
                    // Integer division by 100 drops the remainder, e.g. 1234 shows as " 12"; the
                    // leading space is part of the text.
                    tv_integral_num.setText(" " + result / 100);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
            }
        });
        getPointLogList();

    }

    /**
     * 积分兑换
     */
    private void getPointsByKey() {
        IntegralBody body = new IntegralBody();
        // The stored user id must be numeric, since parseLong throws otherwise.
        body.setUser(Long.parseLong(UserDataManager.getInstance().getUserId()));
        // Only an 18-character key is sent; any other length, spaces included, shows a warning and
        // makes no request.
        if (et_exchange.getText().length() == 18) {
            body.setKey(et_exchange.getText().toString());
            packageModel.getPointsByKey(body, new BaseSubscriber<Object>() {
                @Override
                public void onResult(Object result) {
                    Log.e("lkq", "0:" + result);
                    ToastUtils.showShort("积分兑换成功");
                    // Reloads balance and log so the redeemed points appear.
                    initData();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                }
            });
        } else {
            NormalToastHelper.showNormalWarnToast(this, "输入有误");
        }

    }

    /**
     * 积分充值
     */
    private void getIntegralRechargePayApp() {
        IntegralBody body = new IntegralBody();
        // Parsing and appending "" turns the id back into a plain digit string, e.g. "0042"
        // becomes "42".
        body.setUserId(Long.parseLong(UserDataManager.getInstance().getUserId()) + "");
        // Empty input warns at once; otherwise the text must parse as a double, e.g. "12.5", or
        // the catch warns and returns without a request.
        if (et_recharge.getText().length() > 0) {
            double money;
            try {
                money = Double.parseDouble(et_recharge.getText().toString());
            } catch (NumberFormatException e) {
                NormalToastHelper.showNormalWarnToast(this, "输入有误");
                return;
            }
            // The amount is sent as parsed, with no rounding or range check here.
            body.setMoney(money);
            packageModel.getIntegralRechargePayApp(body, new BaseSubscriber<IntegralRechargePayAppBean>() {
                @Override
                public void onResult(IntegralRechargePayAppBean result) {
                    Log.e("lkq", "0:" + result);
                    // The response's nonce, timestamp, signature and package string fill the
                    // PayReq in goWxPay.
                    goWxPay(result);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                }
            });
        } else {
            NormalToastHelper.showNormalWarnToast(this, "输入有误");
        }

    }

    /**
     * 积分记录
     */
    private void getPointLogList() {
        IntegralBody body = new IntegralBody();
        body.setUser(Long.parseLong(UserDataManager.getInstance().getUserId()));
        packageModel.getPointLogList(body, new BaseSubscriber<List<PointLogListBean>>() {
            @Override
            public void onResult(List<PointLogListBean> result) {
                Log.e("lkq", "0:" + result.toString());
                list = result;
                // A new adapter is set on every load rather than updating the existing one.
                rv_integral.setAdapter(new RvPointLogListAdapter(R.layout.rv_pointloglist_item, list));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable error) {
            }
        });
    }

    /**
     * 积分兑换弹框
     */
    private void initFanWeiDialog() {
        ExchangeDialog exchangeDialog = new ExchangeDialog(this);
        et_exchange = exchangeDialog.findViewById(R.id.et_exchange);
        exchangeDialog.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 兑换
                getPointsByKey();
                // The request reads the field before the dismiss; its result arrives later through
                // the subscriber.
                exchangeDialog.dismiss();
            }
        });
        exchangeDialog.show();
    }

    /**
     * 积分充值弹框
     */
    private void initRechargeDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog(this);
        et_recharge = rechargeDialog.findViewById(R.id.et_recharge);
        rechargeDialog.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 充值
                getIntegralRechargePayApp();
                rechargeDialog.dismiss();
            }
        });
        rechargeDialog.show();
    }


    private void goWxPay(IntegralRechargePayAppBean entity) {
        // The same app id string is used to create the API object and again in the request's
        // appId.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Without the WeChat app installed, a toast is shown and no payment request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("没有安装微信,请先安装微信!");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_PARTNER_ID";
        // The server's package string goes into prepayId, while packageValue is the fixed
        // "Sign=WXPay".
        payReq.prepayId = entity.getPackageStr();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = entity.getNonceStr();
        payReq.timeStamp = entity.getTimeStamp();
        payReq.sign = entity.getPaySign();
        api.sendReq(payReq);
    }

    /**
     * With EventBus's default thread mode, this runs on whichever thread posted the event.
     */
    @Subscribe
    public void OnWxPayEvent(WxPayEvent event) {
        if (event != null) {
            // tag: 0 success, -1 failure, -2 cancelled
            switch (event.getTag()) {
                case 0:
                    Log.e("lkq", "支付成功");
                    // Only a successful payment reloads balance and log; failure and cancel are
                    // just logged, and any other tag is ignored.
                    initData();
                    break;
                case -1:
                    Log.e("lkq", "支付失败");
                    break;
                case -2:
                    Log.e("lkq", "支付取消");
                    break;
            }
        }
    }
}
