/*
 * Builds and posts status-bar notifications for incoming push messages. A helper is made with a
 * context and one MsgContentDTO. sendResidentNoticeType then creates the notification channel on
 * API 26+, loads the large icon and picks the title and text by message type. It then either
 * starts the home activity at once (app not alive) or attaches a broadcast PendingIntent, and
 * posts under an id from the static pushCode counter. The static sendDefaultNotice posts a fixed
 * ongoing notification under NOTICE_ID_TYPE, and clearNotification cancels any notification by id.
 */
package com.brisavik.sgay.manager.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.brisavik.sgay.R;
import com.brisavik.sgay.data.MsgContentDTO;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.utils.AppManager;
import com.dalrivia.wybaseutils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通知管理类
 */

public class ResidentNotificationHelper {

    /**
     * Obtained once in the constructor; used both by createNotificationChannel and by the final
     * notify call in sendResidentNoticeType.
     */
    public NotificationManager mManager;
    private Context context;
    /**
     * Shared by every instance and pre-incremented before each post, so the first notification
     * gets id 2, the next 3, and so on; successive messages therefore stack rather than replace
     * each other.
     */
    private static int pushCode = 1;
    /**
     * Drives every title, text, extra and defaults choice; it must be non-null before
     * sendResidentNoticeType runs, since its getters are called with no null check on the object
     * itself.
     */
    MsgContentDTO msgContentDTO;
    public static final String ACTION_CLOSE_NOTICE = "cn.campusapp.action.closenotice";
    /**
     * A resource id used as a plain number: it is the fixed id in sendDefaultNotice and the
     * "notificationId" extra on both click paths, which differs from the pushCode id used to post
     * resident notifications.
     */
    public static final int NOTICE_ID_TYPE = R.string.app_name;   //这里也是自己拟定此通知的id，应用期间不会变
    public static final String NOTICE_ID_KEY = "NOTICE_ID";

    /**
     * Only stores its arguments and looks up the notification service; nothing is shown until
     * sendResidentNoticeType is called.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ResidentNotificationHelper(Context context, MsgContentDTO msgContentDTO) {
        this.context = context;

      /* 获取通知管理器对象 */
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.msgContentDTO = msgContentDTO;
    }

    //设置通知内容
    public void sendResidentNoticeType() {
        // The same channel id goes to the builder on every version; NotificationCompat ignores it
        // below API 26, where no channel is created.
        String channelId = "channelId";
        if (Build.VERSION.SDK_INT >= 26) {
            // 当设备运行Android 8.0（API级别26）以上时
            String channelName = "通知";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The platform accepts re-creating a channel with an existing id without resetting it,
            // so this runs on every message.
            createNotificationChannel(channelId, channelName, importance);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

        builder.setOngoing(false);
        // 设置通知优先级为最高
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.view_notification);

        Resources res = context.getResources();
        InputStream inputStream = null;
        try {
            // The logo is read as a raw stream so it can be decoded into a Bitmap for the large
            // icon; the stream is closed once decoding is done.
            inputStream = res.openRawResource(R.mipmap.logo);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        BitmapDrawable bmpDraw = new BitmapDrawable(inputStream);
        Bitmap bmp = bmpDraw.getBitmap();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        builder.setLargeIcon(bmp);

        // API 21 and up get jm_logo_aphla plus an accent color from base_green; older versions get
        // jm_logo with no color.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setSmallIcon(R.drawable.jm_logo_aphla);
            builder.setColor(context.getResources().getColor(R.color.base_green));
        } else {
            builder.setSmallIcon(R.drawable.jm_logo);
        }

        // 点击后自动取消通知
        builder.setAutoCancel(true);

        // Types 0 and 1 use fixed title and text; 3, 4 and 5 take both from the message; 6 and 7
        // use a fixed title with the message text; null or any other value falls to the last
        // branch. For 3 and 4 the builder text is built with "" + text, so a null content shows as
        // the word null, while 5, 6 and 7 pass null through. Example: type 6 with text "A" gives
        // the fixed appointment title and text "A".
        if (msgContentDTO.getType() != null && msgContentDTO.getType() == 0) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, "三个阿姨");
            builder.setContentTitle("三个阿姨");
            views.setTextViewText(R.id.tv_content, "您有一条订单待处理！");
            builder.setContentText("您有一条订单待处理！");
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 1) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, "三个阿姨");
            builder.setContentTitle("三个阿姨");
            views.setTextViewText(R.id.tv_content, "您有一条通知消息");
            builder.setContentText("您有一条通知消息");
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 3) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, msgContentDTO.getTitle());
            builder.setContentTitle(msgContentDTO.getTitle());
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText()
            );
            builder.setContentText("" + msgContentDTO.getContentText());
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 4) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, msgContentDTO.getTitle());
            builder.setContentTitle(msgContentDTO.getTitle());
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText()
            );
            builder.setContentText("" + msgContentDTO.getContentText());
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 5) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, msgContentDTO.getTitle());
            builder.setContentTitle(msgContentDTO.getTitle());
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText()
            );
            builder.setContentText(msgContentDTO.getContentText());
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 6) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, "您有新的预约！");
            builder.setContentTitle("您有新的预约！");
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText()
            );
            builder.setContentText(msgContentDTO.getContentText());
        } else if (msgContentDTO.getType() != null && msgContentDTO.getType() == 7) {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, "您有一条线索待处理！");
            builder.setContentTitle("您有一条线索待处理！");
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText()
            );
            builder.setContentText(msgContentDTO.getContentText());
        } else {
            views.setTextViewText(com.dalrivia.sgayidcardcheck.R.id.tv_title, "三个阿姨");
            builder.setContentTitle("三个阿姨");
            views.setTextViewText(R.id.tv_content, "您有一条通知消息");
            builder.setContentText("您有一条系统公告消息");
        }

        // Whatever the type, a non-empty message text overwrites the view content set above, so
        // the fixed texts of types 0, 1 and the fallback stay in the view only when the message
        // has no text.
        if (!StringUtils.isEmpty(msgContentDTO.getContentText())) {
            views.setTextViewText(R.id.tv_content, msgContentDTO.getContentText());

        }

        // When the app process is not alive, the home activity is started right here and no
        // content intent is set on the builder; when it is alive, the click is wired to a "fresh"
        // broadcast instead.
        if (!AppManager.isAppAlive(context, "com.brisavik.sgay")) {
            // 应用未运行时直接启动首页
            ComponentName componentName = new ComponentName("com.brisavik.sgay", "com.brisavik.sgay.model.enterance.HomeActivity");
            Intent toHomeActivity = new Intent();
            toHomeActivity.addCategory(Intent.CATEGORY_LAUNCHER);//要加上这句
            // Needed because the context may not be an Activity; starting an activity from a
            // non-activity context without NEW_TASK throws.
            toHomeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toHomeActivity.putExtra("notificationId", NOTICE_ID_TYPE);//将 notificationId 传入 intent 对象
            // Extras are added only when present: order number as "id", type as "type", and
            // message id as "messId" only when non-empty, so the receiver must treat each as
            // optional.
            if (msgContentDTO.getOrderNo() != null) {
                toHomeActivity.putExtra("id", msgContentDTO.getOrderNo());
            }

            if (msgContentDTO.getType() != null) {
                toHomeActivity.putExtra("type", msgContentDTO.getType());
            }

            if (!StringUtils.isEmpty(msgContentDTO.getId())) {
                toHomeActivity.putExtra("messId", msgContentDTO.getId());

            }


            HomeActivity.time = 1;

            toHomeActivity.setComponent(componentName);
            context.startActivity(toHomeActivity);
        } else {
            // Implicit broadcast with action "fresh"; push_type 1 is added only on this path, not
            // on the direct-launch one.
            Intent intent = new Intent("fresh");
            intent.putExtra("notificationId", NOTICE_ID_TYPE);//将 notificationId 传入 intent 对象
            intent.putExtra("push_type", 1);
            if (msgContentDTO.getOrderNo() != null) {
                intent.putExtra("id", msgContentDTO.getOrderNo());
            }

            if (msgContentDTO.getType() != null) {
                intent.putExtra("type", msgContentDTO.getType());
            }

            if (!StringUtils.isEmpty(msgContentDTO.getId())) {
                intent.putExtra("messId", msgContentDTO.getId());

            }
            HomeActivity.time = 1;

            long timeStamp = SystemClock.uptimeMillis();
            // The request code is always 0 and the intents match, so FLAG_UPDATE_CURRENT keeps one
            // shared PendingIntent whose extras are replaced each time: every notification from
            // this path carries the newest message's extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

        }


        //创建通知对象

        Notification notification = builder.build();

        // Types 3 and 4 get the default sound; every other type, null included, gets default
        // vibration. This is set after build(), so it replaces the builder's defaults; on API 26+
        // the channel settings govern, and that channel's sound is cleared.
        if (msgContentDTO.getType() != null && (msgContentDTO.getType() == 3 || msgContentDTO.getType() == 4)) {
            notification.defaults = NotificationCompat.DEFAULT_SOUND;
        } else {
            notification.defaults = NotificationCompat.DEFAULT_VIBRATE;
        }


        // Sets an ID for the notification, so it can be updated.
        //为该通知设置一个id
        final int notifyID = ++pushCode;
        //发送通知
        mManager.notify(notifyID, notification);

    }


    /**
     * Posts a fixed, ongoing notification; since its id is always NOTICE_ID_TYPE, calling it again
     * replaces the earlier one rather than adding another.
     */
    public static void sendDefaultNotice(Context context, String message, String packageNm, int code) {
        String channelId = "channelId";
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, "通知", NotificationManager.IMPORTANCE_HIGH);
            // Creates the same "channelId" channel as the instance path, also with sound cleared,
            // so both kinds of notification share one channel.
            channel.setSound(null, null);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(Build.VERSION.SDK_INT >= 21 ? R.drawable.jm_logo_aphla : R.drawable.jm_logo);

        // Ongoing means the user cannot swipe it away; it is removed with
        // clearNotification(context, NOTICE_ID_TYPE).
        builder.setOngoing(true);
        // 设置通知优先级为最高
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        Notification notification = builder.setContentTitle("Campus").setContentText("It's a default notification").build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int notifyID = NOTICE_ID_TYPE;
        //id是为每一个通知的唯一值
        manager.notify(notifyID, notification);

    }


    /**
     * Called only behind the SDK 26 check in sendResidentNoticeType; the null sound makes the
     * channel silent at channel level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setSound(null, null);
        mManager.createNotificationChannel(channel);
    }


    /**
     * Returns a fixed mid-gray ARGB int parsed from the hex string.
     */
    public static int getIconColor() {
        return Color.parseColor("#999999");
    }

    /**
     * Current time as 24-hour hours and minutes, for example 14:05.
     */
    private static String getTime() {
        return new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE).format(new Date());
    }


    /**
     * Works with either id scheme: NOTICE_ID_TYPE for the default notice or a pushCode value for
     * resident ones; an id with nothing showing is ignored.
     */
    public void clearNotification(Context context, int code) {

        NotificationManager messageNm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        messageNm.cancel(code);
    }
}
