package com.brisavik.sgay.model.packagemanage.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisavik.sgay.TestBackend;
import com.brisavik.sgay.utils.ButtonUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support for the package screens: open a screen, find what it shows, follow where it goes. */
final class Screens {

    /** Screens opened by a test, destroyed by {@link #closeAll()}. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (OPEN.isEmpty()) {
            resetTapGuard();
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Opens the screen another one asked for (the next started activity of the app). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = next();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return open(type, next);
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
            // IntegralActivity registers with the (static) EventBus and never lets go
            if (EventBus.getDefault().isRegistered(c.get())) {
                EventBus.getDefault().unregister(c.get());
            }
        }
        OPEN.clear();
        ShadowToast.reset();
        resetTapGuard();
    }

    /** The screens' double-tap guard keeps the last tap time in a static field, while each test
     *  starts its clock afresh. */
    private static void resetTapGuard() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the text view to show the text (answers arrive on the main looper). */
    static void waitText(Activity a, int id, String expected) {
        TestBackend.waitFor(() -> expected.equals(text(a, id)));
    }

    static void waitToast(String expected) {
        TestBackend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A tap, a second after the last one (the screens drop taps closer than that); the toasts
     *  looked at after it are the ones it brings. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with this text on the dialog shown last. */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on the dialog");
        }
        tap(v);
    }
}
