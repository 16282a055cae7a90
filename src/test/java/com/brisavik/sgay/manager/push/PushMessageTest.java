/*
 * Drives push handling end to end against the local backend. Each test signs in a freshly
 * registered user, has the backend store a message for that user, and hands the receiver an intent
 * carrying that message as its JSON payload. The backend's read flag, polled while the looper
 * clock moves, shows whether the home screen fetched and handled the message. Shadows of the
 * notification manager, dialogs and started activities show what the user would see. Two tests
 * build the home screen only after delivery, or never, to cover pushes that arrive before the app
 * runs.
 */
package com.brisavik.sgay.manager.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.TestClock;
import com.brisavik.sgay.model.enterance.HomeActivity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import server.Store;

/** A message the backend pushes reaches the home screen, which fetches it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The application context serves as the receiver's context and is used to read the shadowed
     * started activities and the notification manager.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private LoginUserInfo user;
    /**
     * Stays null in tests that never open the home screen, so tearDown only tears down a screen
     * that exists.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        // Starts the backend once per JVM and points the app's URL properties at it before any
        // activity is built.
        TestBackend.server();
        // Each test gets a new user, so its messages and read flags never mix with another test's;
        // the login is saved in the app as a password login would save it.
        user = TestBackend.signIn();
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** The backend's side of a push: the message it keeps, and JPush's payload for it. */
    private Store.Message send(String title) {
        Store store = TestBackend.store();
        // Adds the message while holding the store's lock, the same lock isRead takes; the type is
        // 1 and the content is built from the title.
        synchronized (store) {
            return store.addMessage(user.getUserId(), 1, title, title + "，请查看");
        }
    }

    private static String payload(Store.Message m) {
        // Builds the payload from the fields the receiver reads; orderNo repeats the message id.
        JsonObject o = new JsonObject();
        o.addProperty("type", m.type);
        o.addProperty("id", m.id);
        o.addProperty("orderNo", m.id);
        o.addProperty("title", m.title);
        o.addProperty("contentText", m.content);
        return o.toString();
    }

    private static boolean isRead(Store.Message m) {
        // Reads the backend's flag for the message under the store's lock, so a change made while
        // answering the app's request is visible here.
        synchronized (TestBackend.store()) {
            return m.read;
        }
    }

    private void deliver(String action, String extra, Store.Message m) {
        // Calls the receiver directly, as a broadcast would, with the payload under the extra key
        // that the action expects.
        new JPushReceiver().onReceive(app, new Intent(action).putExtra(extra, payload(m)));
    }

    @Test
    public void openedNotificationIsFetchedAndMarkedRead() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Store.Message m = send("订单完成");
        deliver(JPushReceiver.ACTION_NOTIFICATION_OPENED, JPushReceiver.EXTRA_EXTRA, m);
        // The clock has to move for the home screen's delayed work; the flag turns true only once
        // the app has fetched the message and marked it read.
        TestClock.waitFor(() -> isRead(m));
        // Opening the notification also brings the home screen to the front.
        Intent front = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), front.getComponent().getClassName());
    }

    @Test
    public void pushedMessageBecomesANotificationOrAsksForThePermission() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

        // allowed: a notification whose tap goes through the "fresh" broadcast to the home screen
        Store.Message first = send("服务提醒");
        deliver(JPushReceiver.ACTION_MESSAGE_RECEIVED, JPushReceiver.EXTRA_MESSAGE, first);
        // With notifications allowed, the message shows as exactly one notification with the
        // general text, and it stays unread until tapped.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("您有一条通知消息", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(isRead(first));
        try {
            // Sending the content intent acts as the user's tap; the read flag flips only after
            // the broadcast reaches the home screen and the message is fetched.
            shown.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        TestClock.waitFor(() -> isRead(first));

        // not allowed: no notification; the home screen offers the app's settings
        notifications.setNotificationsEnabled(false);
        Store.Message second = send("账单提醒");
        deliver(JPushReceiver.ACTION_MESSAGE_RECEIVED, JPushReceiver.EXTRA_MESSAGE, second);
        // Lets the home screen's delayed permission handling run; a count still at 1 means no
        // second notification was posted.
        TestClock.pass(300);
        assertEquals(1, notifications.size());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否开启通知栏权限", ((TextView) ask.findViewById(com.sgay.weight.R.id.weight_tv_message)).getText().toString());
        // Clears the activities started so far, so the next one read is the one the confirm button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        ask.findViewById(com.sgay.weight.R.id.weight_tv_confirm).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.brisavik.sgay", settings.getData().toString());
        // No notification was shown for the second message, so nothing fetched it and it stays
        // unread.
        assertFalse(isRead(second));
    }

    @Test
    public void messageWithoutATypeGetsTheGeneralText() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        JsonObject untyped = JsonParser.parseString(payload(send("系统公告"))).getAsJsonObject();
        // Without a type, the receiver falls back to the general wording of the notification text.
        untyped.remove("type");
        new JPushReceiver().onReceive(app, new Intent(JPushReceiver.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushReceiver.EXTRA_MESSAGE, untyped.toString()));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您有一条系统公告消息", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void messageArrivingBeforeTheAppRunsOpensTheHomeScreen() {
        // No home screen exists in this test, so the receiver itself starts one with the message
        // id under "messId" and still posts one notification.
        Store.Message m = send("到家提醒");
        deliver(JPushReceiver.ACTION_MESSAGE_RECEIVED, JPushReceiver.EXTRA_MESSAGE, m);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(m.id, started.getStringExtra("messId"));
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void notificationOpenedBeforeTheAppRunsWaitsForTheHomeScreen() {
        Store.Message m = send("新的通知");
        deliver(JPushReceiver.ACTION_NOTIFICATION_OPENED, JPushReceiver.EXTRA_EXTRA, m);
        // With no home screen yet, the receiver keeps the opened message's id in a static field
        // and starts an activity.
        assertEquals(m.id, JPushReceiver.JG_PUSH_ID);
        assertNotNull(shadowOf(app).getNextStartedActivity());

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The home screen built later uses the stored id to fetch the message and mark it read,
        // after which the field holds an empty string.
        TestClock.waitFor(() -> isRead(m));
        assertEquals("", JPushReceiver.JG_PUSH_ID);
    }
}
