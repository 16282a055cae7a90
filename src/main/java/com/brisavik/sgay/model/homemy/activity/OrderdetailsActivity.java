/*
 * Shows one demand order's details and offers two actions: paying an unpaid order through WeChat,
 * or dismissing the aunt on a paid order. The order and a display flag come in through static
 * fields that startActivity assigns. initView uses them to decide which buttons to show, and
 * initData fills the text views from them. Payment first asks the server for prepay parameters,
 * then sends a PayReq to the WeChat app. The result comes back as a WxPayEvent over EventBus, and
 * the activity is registered for it only between onCreate and onDestroy.
 */
package com.brisavik.sgay.model.homemy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisavik.sgay.R;
import com.brisavik.sgay.model.homemy.body.AuntPayBody;
import com.brisavik.sgay.model.homemy.data.AuntPayBean;
import com.brisavik.sgay.model.homemy.data.DemandBean;
import com.brisavik.sgay.model.homemy.vm.HomeMyModel;
import com.dalrivia.sgaypaymodel.wx.WxPayEvent;
import com.dalrivia.wybaseweight.xm.XMBaseActivity;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.utils.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderdetailsActivity extends XMBaseActivity implements View.OnClickListener {


    private TextView tv_det_title;//套餐名称
    private TextView tv_auntorderid;//订单编号
    private TextView tv_wages;//阿姨工资
    private TextView tv_servicemoney;//服务费
    private TextView tv_insurancemoney;//保险
    private TextView tv_end_pay;//支付截止时间
    private TextView tv_pay_num;//支付金额
    private TextView tv_start_time;//服务开始时间
    private TextView tv_end_time;//服务结束时间
    private TextView tv_pay_type;//支付状态

    private TextView tv_name;//服务阿姨名称
    private TextView tv_aunt_phone;
    private TextView tv_gps;//服务地址

    /**
     * This is static, so it is shared by every instance and keeps the last order passed to
     * startActivity. initView, initData and onClick all read it.
     */
    private static DemandBean demandBean;
    /**
     * Holds the list position passed from DemandOrderActivity. Only 0 lets the dismiss button
     * appear.
     */
    private static  int isShowdissAunt;


    private LinearLayout ll_left;
    private TextView tv_title;

    private HomeMyModel homeMyModel = null;
    private TextView tv_auntname_name;

    private TextView tv_customer_name;
    private TextView tv_customer_phone;
    private TextView tv_pay;

    private TextView tv_dismissedaunt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("需求订单详情");
        homeMyModel = new HomeMyModel(this);
        // Registering here, and unregistering in onDestroy, limits WxPayEvent delivery to this
        // activity's lifetime.
        EventBus.getDefault().register(this);

        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initView(){
        tv_det_title = (TextView)findViewById(R.id.tv_det_title);
        tv_auntorderid = (TextView)findViewById(R.id.tv_auntorderid);
        tv_wages = (TextView)findViewById(R.id.tv_wages);
        tv_servicemoney = (TextView)findViewById(R.id.tv_servicemoney);
        tv_insurancemoney =(TextView)findViewById(R.id.tv_insurancemoney) ;
        tv_end_pay = (TextView)findViewById(R.id.tv_end_pay);
        tv_pay_num =(TextView) findViewById(R.id.tv_pay_num);
        tv_start_time = (TextView)findViewById(R.id.tv_start_time);
        tv_end_time =(TextView)findViewById(R.id.tv_end_time);
        tv_pay_type = (TextView)findViewById(R.id.tv_pay_type);

        tv_name =(TextView)findViewById(R.id.tv_auntname_name);
        tv_auntname_name =(TextView)findViewById(R.id.tv_auntname_name);
        tv_aunt_phone=  (TextView)findViewById(R.id.tv_aunt_phone);
        tv_gps =   (TextView)findViewById(R.id.tv_gps);

        tv_customer_name =(TextView)findViewById(R.id.tv_customer_name);
        tv_customer_phone =(TextView) findViewById(R.id.tv_customer_phone);

        tv_pay = (TextView)findViewById(R.id.tv_pay);
        tv_dismissedaunt  = (TextView)findViewById(R.id.tv_dismissedaunt);

        ll_left.setOnClickListener(this);
        tv_dismissedaunt.setOnClickListener(this);
        tv_pay.setOnClickListener(this);


        // demandBean must be set before launch. The dismiss button is hidden when there is no
        // order, for unpaid orders ("0") or any nonzero isShowdissAunt. Otherwise it shows only
        // until 72 hours after the start time.
        if (demandBean == null || demandBean.getPayStatus().equals("0")||isShowdissAunt!=0){
            tv_dismissedaunt.setVisibility(View.GONE);
        }else {
            if (isShowAunt(demandBean.getStartTime())) {
                //开始时间已超过3天
                tv_dismissedaunt.setVisibility(View.GONE);
            } else {
                //开始时间未超过3天
                tv_dismissedaunt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化数据源
     */
    private void initData(){

        if (demandBean!=null) {
            tv_det_title.setText(demandBean.getPackageName());
            tv_auntorderid.setText(demandBean.getAuntOrderId() + "");
            tv_wages.setText("¥" + demandBean.getWages());
            tv_servicemoney.setText("¥" + demandBean.getServiceMoney());
            tv_insurancemoney.setText("¥" + demandBean.getInsuranceMoney());
            // The pay deadline is the date part of the start time followed by the end of that day.
            // For a start time "yyyy-MM-dd HH:mm:ss", the date part is kept and " 23:59:59" is
            // appended.
            tv_end_pay.setText(subString(demandBean.getStartTime()) + " 23:59:59");
            // With numeric amounts, the parentheses make the three values add before the currency
            // sign is joined. Wages 5000, service 300 and insurance 50 give "¥5350", not the
            // digits glued together.
            tv_pay_num.setText("¥" + (demandBean.getWages() + demandBean.getServiceMoney() + demandBean.getInsuranceMoney()));
            tv_start_time.setText(demandBean.getStartTime());
            tv_end_time.setText(demandBean.getEndTime());

            tv_name.setText(demandBean.getAuntName());
            tv_auntname_name.setText(demandBean.getCustomerName());
            tv_aunt_phone.setText(demandBean.getCustomerPhone());
            tv_gps.setText(demandBean.getServiceAddress());

            tv_customer_name.setText(demandBean.getAuntName());
            tv_customer_phone.setText(demandBean.getAuntPhone());

            // The pay button is shown only for status "0". This matches initView, which hides the
            // dismiss button in that case, so at most one of the two actions is visible.
            if (demandBean.getPayStatus().equals("0")) {
                tv_pay_type.setText("未支付");
                tv_pay.setVisibility(View.VISIBLE);
            } else {
                tv_pay_type.setText("已支付");
                tv_pay.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // This starts payment: it fetches prepay parameters, and goWxPay then hands them to
            // WeChat.
            case R.id.tv_pay:
                //打开微信支付
                getOrderinfo(demandBean.getId());
                break;
            // This dismisses the aunt on the server. On success the page finishes, and the list
            // reloads in its onResume.
            case R.id.tv_dismissedaunt:
                //解聘阿姨
                getDismissedAunt(demandBean.getId());
                break;
            default:
                break;
        }
    }


    /**
     * Unlike the list page's method of the same name, this one requests payment parameters for a
     * single order id.
     */
    private void getOrderinfo(int orderId) {

        AuntPayBody body = new AuntPayBody();
        body.orderId = orderId;
        // The server returns the prepay parameters for this order. A null result or an error
        // only shows a toast.
        homeMyModel.auntPayApp(body, new BaseSubscriber<AuntPayBean>() {
            @Override
            public void onResult(AuntPayBean bean) {
                Log.e("aaaaaaa", "aaa:" + bean);
                if (bean!=null){
                    goWxPay(bean);
                }else {
                    ToastUtils.showShort("数据异常");
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }

    private void getDismissedAunt(int orderId) {

        AuntPayBody body = new AuntPayBody();
        body.orderId = orderId;
        // Any result counts as success. A failed request leaves the page open and shows nothing.
        homeMyModel.dismissedAunt(body, new BaseSubscriber<Object>() {
            @Override
            public void onResult(Object o) {
                ToastUtils.showShort("操作成功");
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }


    /**
     * WeChat must be installed before a request can be sent. The app id given to createWXAPI and
     * to PayReq is the same literal. Only prepayId, nonceStr, timeStamp and sign come from the
     * server, while packageValue is the fixed "Sign=WXPay" that WeChat app payment expects.
     */
    private void goWxPay(AuntPayBean bean) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("没有安装微信,请先安装微信!");
        } else {
            PayReq request = new PayReq();
            request.appId = "WX_APP_ID";
            request.partnerId = "WX_PARTNER_ID";
            request.prepayId = bean.getPackageStr();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = bean.getNonceStr();
            request.timeStamp = bean.getTimeStamp();
            request.sign = bean.getPaySign();
            api.sendReq(request);
        }
    }

    /**
     * EventBus calls this for every WxPayEvent while the activity is registered. Only tag 0 closes
     * the page; any other tag leaves it open.
     */
    @Subscribe
    public void OnWxPayEvent(WxPayEvent bean) {
        if (bean == null) {
            return;
        }
        if (bean.getTag() == 0) {
            finish();
        }
    }

    /**
     * 跳转页面
     */
    public static void startActivity(Activity activity, DemandBean data, int b) {
        // Android creates the launched activity later on the main thread, after this method
        // returns. Its onCreate therefore reads the values assigned on the next two lines.
        activity.startActivity(new Intent(activity, OrderdetailsActivity.class));
         demandBean = data;
         isShowdissAunt = b;
    }

    /**
     * 截取日期部分
     */
    private String subString(String pageOffset) {
        // This keeps the first 10 characters, the "yyyy-MM-dd" part of the start time. The input
        // must be at least 10 characters long, or substring throws.
        String s = pageOffset.substring(0, 10);
        return s;
    }

    /**
     * Returns true when more than 72 hours have passed since the start time, and initView hides
     * the dismiss button in that case. 3*24*60*60*1000 is 259,200,000 ms, which fits in an int
     * before it widens to long.
     */
    private Boolean isShowAunt(String pageOffset){
        /**
         * 判断时间长度为72小时
         */
        long thTime = 3*24*60*60*1000;
        /**
         * 获取当前毫秒值
         */
        long time = System.currentTimeMillis();

        // The start time must match this pattern exactly for parse to succeed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = sdf.parse(pageOffset);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        long dd = date.getTime();
        Log.e("2222","当前时间："+time);
        Log.e("2222","开始时间："+dd);
        // If the start time was 4 days ago, the difference is 345,600,000 ms, which exceeds
        // 259,200,000, so the result is true. At exactly 72 hours the comparison is not greater,
        // so the result is false and the button stays visible.
        if (time - dd > thTime) {
            //超过3天
            Log.e("2222","当前时间超过3天");
            return true;
        } else {
            //不超过3天
            Log.e("2222","当前时间不足3天");
            return false;
        }
    }
}
