package com.brisavik.sgay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavik.sgay.utils.ButtonUtils;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the start, sign-in and account screens: typing, letting the clock run, and
 * following the activity a screen starts.
 */
public final class AccountTesting {

    private AccountTesting() {
    }

    /** Lets the main looper's clock run on by ms (delayed posts, timers). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Types into the field showing this hint, as a user would (its watchers and bindings see it). */
    public static void type(Activity activity, String hint, String text) {
        type(activity.getWindow().getDecorView(), hint, text);
    }

    public static void type(View root, String hint, String text) {
        EditText field = (EditText) find(root, hint, true);
        assertNotNull("no field with hint " + hint, field);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View v = find(root, text, false);
        assertNotNull("nothing shows " + text, v);
        click(v);
    }

    public static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void tap(View root, int id) {
        click(root.findViewById(id));
    }

    /** Taps the list item (the RecyclerView's child) that shows this text. */
    public static void tapItem(View root, String text) {
        View v = find(root, text, false);
        assertNotNull("nothing shows " + text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static void click(View v) {
        // A test's taps are deliberate ones, never a double click: the app's guard (static, and
        // timed on a clock every test restarts) is told another control was touched in between.
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE, 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on screen that shows this text (e.g. its title), or null. */
    public static Dialog dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text, false) != null) {
                return d;
            }
        }
        return null;
    }

    /** Whether a view on the screen shows this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    /** The text of a TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text, boolean hint) {
        if (view instanceof TextView && view.isShown()) {
            CharSequence shown = hint ? ((TextView) view).getHint() : ((TextView) view).getText();
            if (shown != null && text.contentEquals(shown)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the screen started last, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the screen to start an activity (e.g. when an answer arrives), then starts it. */
    public static <T extends Activity> ActivityController<T> awaitStarted(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup();
    }

    /** Starts (and shows) the activity the screen started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next).setup();
    }
}
