/*
 * Lists the current user's demand orders and opens a detail page for a chosen one. Each time the
 * screen comes to the front, onResume asks HomeMyModel for the orders of the user id held by
 * UserDataManager and builds a new DemandAdapter from the result. A click on an item either shows
 * a toast for pay status "2" or passes the item and its list position to OrderdetailsActivity,
 * which keeps them in static fields. Because loading runs in onResume, coming back from the detail
 * page reloads the list.
 */
package com.brisavik.sgay.model.homemy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisavik.sgay.R;
import com.brisavik.sgay.manager.base.UserDataManager;
import com.brisavik.sgay.model.homemy.adapter.DemandAdapter;
import com.brisavik.sgay.model.homemy.body.DemandBody;
import com.brisavik.sgay.model.homemy.data.DemandBean;
import com.brisavik.sgay.model.homemy.vm.HomeMyModel;
import com.brisavik.sgay.utils.GsonUtils;
import com.dalrivia.wybaseweight.xm.XMBaseActivity;
import com.sgay.httputils.http.observer.BaseSubscriber;
import com.sgay.httputils.http.observer.ExceptionHandle;
import com.sgay.httputils.http.utils.toast.ToastUtils;

import java.util.List;

public class DemandOrderActivity extends XMBaseActivity implements View.OnClickListener {
    private Activity context;
    private LinearLayout ll_left;
    private TextView tv_title;


    private HomeMyModel homeMyModel = null;

    private RecyclerView rv_demand_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_order);
        // The model must exist before the first onResume, which calls getOrderinfo and uses it.
        homeMyModel = new HomeMyModel(this);

        initViews();
        // The item click listener uses context to launch the detail page. It is set here, before
        // onResume attaches any listener.
        context = this;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the detail page, such as a dismissed
        // aunt, after that page finishes.
        getOrderinfo();

    }

    private void initViews() {


        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rv_demand_list = (RecyclerView) findViewById(R.id.rv_demand_list);

        ll_left.setOnClickListener(this);
        tv_title.setText("需求订单");
        rv_demand_list.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    private void getOrderinfo() {
        DemandBody body = new DemandBody();
        body.customerId = UserDataManager.getInstance().getUserId();
        // onResult gets the whole list for this customer. Each call replaces the adapter rather
        // than appending to it.
        homeMyModel.getAuntPayOrder(body, new BaseSubscriber<List<DemandBean>>() {
            @Override
            public void onResult(List<DemandBean> bean) {
                Log.e("aaaaaaa", "aaa:" + bean.toString());
                // An empty result shows a toast and removes the adapter from the previous load.
                if (bean.size()<1){
                    ToastUtils.showShort("暂无数据");
                    rv_demand_list.setAdapter(null);
                }else {
                    final DemandAdapter demandAdapter = new DemandAdapter(R.layout.rv_demand_item, bean);
                    rv_demand_list.setAdapter(demandAdapter);

                    demandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                             @Override
                                                             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                                 Log.e("aaaaa", "position:" + adapter.getData().get(position));
                                                                 DemandBean bean = GsonUtils.GsonToBean(GsonUtils.GsonString(adapter.getData().get(position)), DemandBean.class);
                                                                 // Orders with pay status "2" never open the detail
                                                                 // page. Every other status does.
                                                                 if (bean.getPayStatus().equals("2")) {
                                                                     ToastUtils.showShort("已取消录用");
                                                                 } else {
                                                                     // The list position becomes isShowdissAunt on the
                                                                     // detail page, and any nonzero value hides its
                                                                     // dismiss button. So only the item at position 0 can
                                                                     // show that button; an item at position 2 never
                                                                     // does.
                                                                     OrderdetailsActivity.startActivity(context, bean, position);
                                                                 }
                                                             }
                                                         });


                }



            }

            // A failed request leaves the list showing whatever adapter the last successful load
            // set.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }
        });
    }






    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DemandOrderActivity.class));
    }
}
