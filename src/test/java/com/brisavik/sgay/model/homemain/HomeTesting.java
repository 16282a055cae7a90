package com.brisavik.sgay.model.homemain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisavik.sgay.TestClock;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test support for the home page and the screens opened from it: the main looper's clock moves on
 * while answers arrive (the home tabs are switched and the update check runs after a delay), and
 * views are found by their text.
 */
public final class HomeTesting {

    private HomeTesting() {
    }

    /** Lets the main looper run, its clock moving on, until the condition holds (at most 30 s). */
    public static void until(BooleanSupplier condition) {
        TestClock.waitFor(condition);
    }

    /** Lets the main looper run for a while, as a device would while requests come back. */
    public static void settle() {
        TestClock.pass(1500);
    }

    /** Taps the banner's item at the position (its autoplay stopped) and gives the screen the
     *  activity started, or null. */
    public static Intent clickBanner(Activity activity, BGABanner banner, int position) {
        banner.setAutoPlayAble(false);
        banner.setCurrentItem(position);
        settle();
        banner.getItemView(position).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page that the web screen of the intent loads, as the backend answers it. */
    public static String webPage(Intent web) throws IOException {
        try (InputStream in = new URL(web.getStringExtra("url")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first view under root showing exactly the text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view and all its parents are visible. */
    public static boolean shown(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null;
    }
}
