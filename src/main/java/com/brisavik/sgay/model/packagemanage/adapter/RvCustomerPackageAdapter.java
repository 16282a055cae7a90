/*
 * Binds each CustomerPackageEntity into a purchased-package row with its image, name, unit price,
 * quantity and total, followed by a status button. The button's text, color and background come
 * from the refund status when it is present, and otherwise from the pay status. An unpaid order
 * gets a 30-minute payment countdown driven by a CountDownUtil, which is kept both on the row's
 * ProductViewHolder and in timerArray. Rebinding a row cancels the holder's own timer and the last
 * one stored for the same order before any new timer starts, and cancelAllTimers stops every timer
 * that is still stored.
 */
package com.brisavik.sgay.model.packagemanage.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.brisavik.sgay.manager.base.TagManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisavik.sgay.manager.glide.GlideUtils;
import com.brisavik.sgay.model.common.event.SimpleEvent;
import com.brisavik.sgay.model.packagemanage.bean.CustomerPackageEntity;
import com.brisavik.sgay.utils.CountDownUtil;
import com.brisavik.sgay.utils.FormatUtil;
import com.dalrivia.wybaseutils.StringUtils;
import com.dalrivia.wybaseutils.TimeUtils;
import com.sgay.weight.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class RvCustomerPackageAdapter extends BaseQuickAdapter<CustomerPackageEntity,RvCustomerPackageAdapter.ProductViewHolder> {
    private OnItemMoreListener onItemMoreListener;
    /**
     * Formats the remaining milliseconds as minutes and seconds; its zone is set to GMT before use
     * so the duration is not shifted by the device's offset.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("mm:ss");
    /**
     * Keeps the latest timer started for each order, keyed by the hash of the order id, so
     * cancelAllTimers can reach them. Entries are never removed here.
     */
    private SparseArray timerArray = new SparseArray();

    public RvCustomerPackageAdapter(int layoutResId, List<CustomerPackageEntity> data) {
        super(layoutResId, data);

    }
    public void setOnItemMoreListener(OnItemMoreListener onItemMoreListener) {
        this.onItemMoreListener = onItemMoreListener;
    }
    @Override
    protected void convert(ProductViewHolder helper, final CustomerPackageEntity entity) {
        // Holders stay out of the recycle pool, so a running countdown's callbacks keep writing to
        // the row they were started for rather than to a row reused for another order.
        helper.setIsRecyclable(false);
        if (!StringUtils.isEmpty(entity.getHeadImageUrl())){
            GlideUtils.getInstance().displayNetProductImage(mContext,entity.getHeadImageUrl(),helper.getView(com.brisavik.sgay.R.id.iv_pic));
        }
        if (!StringUtils.isEmpty(entity.getPackageName())){
            helper.setText(com.brisavik.sgay.R.id.tv_name,entity.getPackageName());
        }
        // Prices arrive as strings, so a null value throws NullPointerException and non-numeric
        // text throws NumberFormatException. The unit price gets a ¥ prefix but the total does
        // not.
        helper.setText(com.brisavik.sgay.R.id.tv_price,"¥"+FormatUtil.format(Float.parseFloat(entity.getSinglePrice())));
        helper.setText(com.brisavik.sgay.R.id.tv_quantity,"x"+entity.getPurchaseQuantity());
        helper.setText(com.brisavik.sgay.R.id.tv_total_price, FormatUtil.format(Float.parseFloat(entity.getTotalPrice())));

        // Stops the timer this holder started in an earlier bind before this bind may start
        // another.
        if (helper.countDownUtil != null) {
            helper.countDownUtil.cancel();
        }
        // A holder bound earlier for this order (before a reload) may still be running its
        // countdown.
        CountDownUtil previous = (CountDownUtil) timerArray.get(Objects.hashCode(entity.getId()));
        if (previous != null) {
            previous.cancel();
        }
        // Cleared first, so only the branches below that write a date or a countdown leave any
        // text here.
        helper.setText(R.id.tv_time,"");
        // A non-null refund status overrides pay status entirely. A value other than "0", "1" or
        // "2" still applies the date, the colors and the white background, but leaves the button
        // text as it was.
        if (entity.getRefundStatus() != null){//退款状态:0退款中，1 退款成功，2退款失败
            helper.setText(R.id.tv_time,entity.getPurchaseDate());
            ((TextView)helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.color333));
            helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_white));
            switch (entity.getRefundStatus()){
                case "0":
                    helper.setText(com.brisavik.sgay.R.id.tv_appointment,"退款中");
                    ((TextView)helper.getView(com.brisavik.sgay.R.id.tv_appointment)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.color_E96C07));
                    break;
                case "1":
                    helper.setText(com.brisavik.sgay.R.id.tv_appointment,"退款成功");
                    ((TextView)helper.getView(com.brisavik.sgay.R.id.tv_appointment)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.color_2BBE81));
                    break;
                case "2":
                    helper.setText(com.brisavik.sgay.R.id.tv_appointment,"退款失败");
                    ((TextView)helper.getView(com.brisavik.sgay.R.id.tv_appointment)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.color_E70B0B));
                    break;
            }

        }else {
            ((TextView)helper.getView(com.brisavik.sgay.R.id.tv_appointment)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.white));

            if (entity.getPayStatus() == 0){//待付款
                long payTime = 0;
                try {
                     // If stringToLong throws, payTime stays 0, which makes remainingTime hugely
                     // negative, so the order is shown as cancelled.
                     payTime = TimeUtils.stringToLong(entity.getPurchaseDate(), "yyyy-MM-dd HH:mm:ss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The payment window is 30 minutes (1,800,000 ms) after purchase. For example, a
                // purchase at 10:00:00 viewed at 10:12:30 leaves 1,800,000 - 750,000 = 1,050,000
                // ms, shown as 17:30.
                long remainingTime = payTime + (30 * 60 * 1000) - TimeUtils.getCurLongTime();
                // At one second or less no timer starts, and the order is marked cancelled (已取消)
                // at once.
                if (remainingTime > 1000) {
                    mFormatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00")); // 时区定义并进行时间获取
                    // Ticks every second. On finish the button switches to 已取消 with the grey
                    // background, and PACKAGE_MY_PACKAGE_UPDATE is posted on the default EventBus
                    // for whatever subscribes to that tag.
                    helper.countDownUtil = CountDownUtil.getCountDownTimer().setMillisInFuture(remainingTime).setCountDownInterval(1000L).setFinishDelegate(new CountDownUtil.FinishDelegate() {
                        @Override
                        public void onFinish() {
                            helper.setText(com.brisavik.sgay.R.id.tv_appointment,"已取消");
                            helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));
                            //当前项目跟随变化
                            EventBus.getDefault().post(new SimpleEvent(TagManager.PACKAGE_MY_PACKAGE_UPDATE));

                        }
                    }).setTickDelegate(new CountDownUtil.TickDelegate() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The mm:ss pattern keeps only minutes and seconds, which is enough
                            // because the window never exceeds 30 minutes.
                            String time = mFormatter.format(millisUntilFinished);
                            helper.setText(R.id.tv_time,"剩余时间："+time);
                            ((TextView)helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.red));

                        }
                    });

                    helper.countDownUtil.start();
                    // Stored under the hash of the order id so that a later bind of the same
                    // order, or cancelAllTimers, can stop it; a null id hashes to 0.
                    timerArray.put(Objects.hashCode(entity.getId()), helper.countDownUtil);
                    helper.setText(com.brisavik.sgay.R.id.tv_appointment,"立即支付");
                    helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_pay_orange_13));
                } else {
                    helper.setText(com.brisavik.sgay.R.id.tv_appointment,"已取消");
                    helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));
                }
            }else if (entity.getPayStatus() == 1){//已付款

                helper.setText(R.id.tv_time,entity.getPurchaseDate());
                ((TextView)helper.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(com.brisavik.sgay.R.color.color333));

                // The boxed counts are compared with Objects.equals, so equal values match even
                // above the small Integer cache, and two nulls also count as fully used.
                Integer userdTime = entity.getUsedTimes();//已使用的次数
                Integer purchaseQuantity = entity.getPurchaseQuantity();//购买的数量
                helper.setText(com.brisavik.sgay.R.id.tv_appointment,"立即预约（"+userdTime+"/"+purchaseQuantity+")");
                // Sets the count label and background before the expiry check, which overwrites
                // them when the expire date parses.
                if (Objects.equals(userdTime, purchaseQuantity)){
                    helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));
                }else {
                    helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_shop_store_search_btn));

                }
                //判断时间是否过期
                try {
                    // 设置日期格式
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // 获取当前日期时间
                    Date currentDate = new Date();
                    // 解析另一个日期时间字符串
                    Date anotherDate = sdf.parse(entity.getExpireDate());
                    // 判断当前时间是否小于另一个时间
                    if (currentDate.before(anotherDate)) {
                        // Not yet expired: the count label and background are set again, the row
                        // turns grey when fully used, and the button stays enabled.
                        Log.e("lkq","当前时间小于到期时间");
                        helper.setText(com.brisavik.sgay.R.id.tv_appointment,"立即预约（"+userdTime+"/"+purchaseQuantity+")");
                        if (Objects.equals(userdTime, purchaseQuantity)){
                            helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));
                            helper.getView(com.brisavik.sgay.R.id.rl_content).setBackgroundResource(com.brisavik.sgay.R.color.theme_tv_gray4);
                        }else {
                            helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_shop_store_search_btn));
                            helper.getView(com.brisavik.sgay.R.id.rl_content).setBackgroundResource(com.brisavik.sgay.R.drawable.shape_background);
                        }
                        //还可以预约
                        helper.getView(com.brisavik.sgay.R.id.tv_appointment).setEnabled(true);

                    } else {
                        // Expired: the button reads 已过期 (expired) and is disabled, except for a
                        // fully used package, which returns to the count label and stays enabled.
                        // The row is grey in both cases.
                        Log.e("lkq","当前时间大于到期时间");
                        helper.setText(com.brisavik.sgay.R.id.tv_appointment,"已过期");
                        helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));
                        helper.getView(com.brisavik.sgay.R.id.tv_appointment).setEnabled(false);

                        if (Objects.equals(userdTime, purchaseQuantity)) {
                            helper.setText(com.brisavik.sgay.R.id.tv_appointment,"立即预约（"+userdTime+"/"+purchaseQuantity+")");
                            helper.getView(com.brisavik.sgay.R.id.tv_appointment).setEnabled(true);

                        }
                        helper.getView(com.brisavik.sgay.R.id.rl_content).setBackgroundResource(com.brisavik.sgay.R.color.theme_tv_gray4);

                    }
                } catch (ParseException e) {
                    // A ParseException keeps the label and background set before the try, and
                    // skips the row background and the enabled state.
                    e.printStackTrace();
                }

            }else if (entity.getPayStatus() == 2){//已取消
                // Cancelled orders keep the cleared tv_time. A pay status other than 0, 1 or 2
                // sets nothing on the button.
                helper.setText(com.brisavik.sgay.R.id.tv_appointment,"已取消");
                helper.getView(com.brisavik.sgay.R.id.tv_appointment).setBackground(mContext.getResources().getDrawable(com.brisavik.sgay.R.drawable.bg_tv_rush_to_no_buy));

            }
        }

        // Clicks are forwarded for every state, including cancelled and refunded rows. Only the
        // expired, not fully used case is blocked, because a disabled view delivers no clicks.
        helper.getView(com.brisavik.sgay.R.id.tv_appointment).setOnClickListener(v -> {
            if (onItemMoreListener != null){
            onItemMoreListener.onToAppointment(helper.getAdapterPosition(),entity);
            }
        });
        helper.getView(com.brisavik.sgay.R.id.rl_content).setOnClickListener(v -> {
            if (onItemMoreListener != null){
                onItemMoreListener.onItem(helper.getAdapterPosition(),entity);
            }
        });

    }
    /**
     * Cancels each timer stored for any order, including rows that are no longer on screen. Holder
     * fields keep their references, so a later bind calls cancel on them again.
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        for (int i = 0; i < timerArray.size(); i++) {
            CountDownUtil timer = (CountDownUtil) timerArray.get(timerArray.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    public class ProductViewHolder extends BaseViewHolder {
        /**
         * Stays null until a pending-payment bind starts a countdown. After that it keeps the
         * reference even once cancelled, and the next bind cancels it again before possibly
         * replacing it.
         */
        public CountDownUtil countDownUtil = null;
        public ProductViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Positions come from getAdapterPosition at click time, so they can be NO_POSITION (-1) while
     * a row is being removed.
     */
    public interface OnItemMoreListener{
        void onItem(int position, CustomerPackageEntity entity);
        void onToAppointment(int position, CustomerPackageEntity entity);
    }

}
