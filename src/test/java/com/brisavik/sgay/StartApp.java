/*
 * Runs one JUnit test under Robolectric that walks the app from its launcher entry. It builds the
 * splash activity, lets the main looper run for about three seconds of wall time, saves a picture,
 * and clicks the consent dialog's agree button if one is showing. It then repeatedly opens
 * whichever activity the application last started. Each screen is drawn into a Bitmap with native
 * graphics on a 360 × 740 dp xhdpi configuration and saved as a numbered PNG. The walk stops when
 * no new activity was started or after five more screens.
 */
package com.brisavik.sgay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brisavik.sgay.model.enterance.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): does the host's part of starting the app and no more. It starts the
 * stand-in backend, launches SplashActivity with the launcher intent, lets the main looper run, and
 * writes a PNG of each screen it lands on to target/screens, captioned with the activity's name.
 * The consent dialog of a first start is answered with its "同意" button, as a new user would.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    /**
     * Running count of pictures taken, giving each file a two-digit prefix in capture order.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        TestBackend.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brisavik.sgay", SplashActivity.class.getName());
        // setup drives the activity through create, start, resume and visible, so its window has a
        // size to draw.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity current = splash.get();
        settle();
        capture(current);
        // getLatestDialog is null when no dialog was shown, and isShowing skips one that was
        // already dismissed.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            View agree = findText(consent.getWindow().getDecorView(), "同意");
            if (agree != null) {
                agree.performClick();
            }
        }
        // At most five further screens are opened, so screens that keep starting activities cannot
        // loop forever.
        for (int i = 0; i < 5; i++) {
            settle();
            // getNextStartedActivity hands out each recorded start once, so the same start is not
            // followed twice.
            Intent next = shadowOf(current.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The intent's class is loaded by name and the activity is built with that intent, so
            // its extras reach the new screen.
            current = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            capture(current);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the looper and its clock run for a while, as a device would while requests come back
     *  (the clock runs delayed posts, e.g. HomeActivity's tab switch). */
    private static void settle() {
        // About 60 rounds, each of 50 ms looper time and 50 ms real sleep; the sleeps give work on
        // other threads time to finish while the looper clock advances.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object unwrap(android.content.Context context) {
        // Walks down ContextWrapper base contexts until it reaches an Activity or a context that
        // is not a wrapper, so a dialog built on a wrapper around the activity still matches it.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The activity's window, any dialog on top of it, and a caption with the activity's name. */
    private void capture(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int caption = 48;
        // The bitmap is taller than the window by the 48 px caption band.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight() + caption, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        canvas.drawRect(0, 0, root.getWidth(), caption, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        String name = activity.getClass().getSimpleName();
        // Caption text is drawn at x = 16 with its baseline at 34, inside the 48 px band.
        canvas.drawText(name, 16, 34, paint);
        // Shifts the canvas down so the window is drawn below the caption band.
        canvas.translate(0, caption);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog whose context unwraps to this activity is drawn, so a dialog left
        // over from an earlier screen is left out.
        if (dialog != null && dialog.isShowing() && dialog.getContext() instanceof android.content.ContextWrapper
                && unwrap(dialog.getContext()) == activity) {
            View d = dialog.getWindow().getDecorView();
            // A dialog window with zero width has not been laid out, so it is measured at up to 90
            // % of the window width and the full height.
            if (d.getWidth() == 0) {
                d.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            }
            // A translucent black layer over the window area sets the dialog apart from the screen
            // behind it.
            paint.setColor(0x66000000);
            canvas.drawRect(0, 0, root.getWidth(), root.getHeight(), paint);
            // Centres the dialog in the window area: a 720 px window and a 648 px dialog give a
            // horizontal shift of 36.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The first capture of the splash screen becomes 01-SplashActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + name + " -> " + file.getPath());
    }
}
