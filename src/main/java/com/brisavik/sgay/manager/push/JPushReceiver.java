/*
 * Handles JPush broadcasts by action. Registration ids are only logged, and custom messages and
 * notification arrivals both report whether notifications are enabled. Opened notifications are
 * routed into the app. parse turns a payload that fails to parse into null. openNotification
 * replaces missing fields with defaults before it chooses between posting an event to a live app
 * and relaunching the app with the push left in the static fields.
 */
package com.brisavik.sgay.manager.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.brisavik.sgay.data.MsgContentDTO;
import com.brisavik.sgay.model.common.event.PushEvent;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.utils.AppManager;
import com.brisavik.sgay.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送广播接收器（在清单中注册，接收 JPush 的广播）。
 * <p>
 * A custom message becomes a local notification through ResidentNotificationHelper, and the
 * notification-permission state is posted as JPushNofitationEvent. When the user opens a JPush
 * notification, a running app gets a PushEvent and comes to the front; otherwise the push is kept
 * in the static fields below, which HomeActivity reads (and clears) once it starts.
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /**
     * 待处理的推送：业务 id（订单号）、消息类型、消息 id
     */
    public static String JG_PUSH_ID = "";
    /**
     * -1 means no pending type, the same value used when the payload could not be parsed.
     */
    public static int JG_PUSH_TYPE = -1;
    public static String CONTENT_ID = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored, and any action other than the four below also
        // falls through with no effect.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (ACTION_REGISTRATION_ID.equals(action)) {
            Log.d(TAG, "registration id: " + (bundle == null ? "" : bundle.getString(EXTRA_REGISTRATION_ID)));
        } else if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            MsgContentDTO dto = parse(bundle == null ? null : bundle.getString(EXTRA_MESSAGE));
            // Read on each message so that the posted event and the local notification decision
            // use the same state.
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            EventBus.getDefault().post(new JPushNofitationEvent(enabled));
            // A notification is built only for a parsed payload, with notifications enabled, on
            // API 21 or later.
            if (dto != null && enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                new ResidentNotificationHelper(context, dto).sendResidentNoticeType();
            }
        } else if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            EventBus.getDefault().post(new JPushNofitationEvent(NotificationManagerCompat.from(context).areNotificationsEnabled()));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            // Open events read their payload from EXTRA_EXTRA, not from EXTRA_MESSAGE.
            openNotification(context, parse(bundle == null ? null : bundle.getString(EXTRA_EXTRA)));
        }
    }

    private void openNotification(Context context, MsgContentDTO dto) {
        // A missing payload or missing fields fall back to empty strings and type -1, which are
        // the statics' initial values.
        String id = dto == null || dto.getOrderNo() == null ? "" : dto.getOrderNo();
        int type = dto == null ? -1 : dto.getType();
        String contentId = dto == null || dto.getId() == null ? "" : dto.getId();
        if (AppManager.isAppAlive(context, context.getPackageName())) {
            EventBus.getDefault().post(new PushEvent(id, type, contentId));
            Intent home = new Intent(context, HomeActivity.class);
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP with
            // SINGLE_TOP brings back an existing HomeActivity instead of stacking a new one.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(home);
        } else {
            // Stored before the launch so that the starting app can read them.
            JG_PUSH_ID = id;
            JG_PUSH_TYPE = type;
            CONTENT_ID = contentId;
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // If the package has no launch intent, the statics are still set but nothing is
            // started.
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launch);
            }
        }
    }

    private static MsgContentDTO parse(String json) {
        try {
            // Gson parse errors are runtime exceptions, so a malformed payload is logged and
            // yields null instead of escaping onReceive.
            return GsonUtils.GsonToBean(json, MsgContentDTO.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "bad push payload: " + json);
            return null;
        }
    }
}
