package com.brisavik.sgay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavik.sgay.model.enterance.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support: moves through screens as a user does. Activities a screen starts are built from the
 * started intent; every screen opened here is destroyed by {@link #close()}.
 */
public final class ScreenFlow {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds and shows the activity of the intent (created, started, resumed, visible). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            opened.add(c);
            TestBackend.waitFor(() -> true);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen the activity started last, opened; fails when it started none. */
    public <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return open(intent);
    }

    /** The intent the activity (or the app) started last; fails when it started none. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return intent;
    }

    /** Resumes a screen again (after the one on top of it closed). */
    public void back(Activity activity) {
        for (ActivityController<?> c : opened) {
            if (c.get() == activity) {
                c.pause().resume();
                TestBackend.waitFor(() -> true);
            }
        }
    }

    /** HomeActivity of a signed-in user on its "mine" tab. */
    public HomeActivity mineTab() {
        HomeActivity home = open(HomeActivity.class);
        tap(home.findViewById(R.id.act_main_tab_my));
        until(() -> home.findViewById(R.id.ll_my_address) != null
                && home.findViewById(R.id.ll_my_address).isShown());
        return home;
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        }
        tap(v);
    }

    /** Taps the view, a moment after the last tap (the app drops taps closer than a second; its guard
     *  is static and timed on a clock every test restarts, so it is told another control was touched). */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        com.brisavik.sgay.utils.ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE, 0);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets time pass on the main looper (20 ms a step, answers arriving meanwhile) until the
     *  condition holds, at most 30 s of real time. */
    public static void until(java.util.function.BooleanSupplier condition) {
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position);
        }
        return h.itemView;
    }

    /** Measures and lays the view out at the app's usual width, 360dp, for checks that its parts
     *  have room. */
    public static void layOut(View view) {
        int width = Math.round(360 * view.getResources().getDisplayMetrics().density);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Taps the view with the id inside a row. */
    public static void clickIn(View row, int id) {
        tap(row.findViewById(id));
    }

    /** Taps "confirm" in the dialog shown last. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(com.sgay.weight.R.id.weight_tv_confirm));
    }

    /** Taps the view showing the text in the dialog shown last. */
    public static void clickText(Dialog d, String text) {
        View v = findText(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        tap(v);
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog fragment shown with the tag, its view laid out. */
    public static View sheet(FragmentActivity a, String tag) {
        TestBackend.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Destroys every screen opened here, the latest first. */
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
    }
}
