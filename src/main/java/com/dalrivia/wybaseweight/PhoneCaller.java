/*
 * Opens the dialer with a phone number filled in, and shows a short toast when no app can handle
 * the dial intent.
 */
package com.dalrivia.wybaseweight;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 打开拨号界面（各基类的 call(phone) 共用）
 */
public final class PhoneCaller {

    private PhoneCaller() {
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the number for the user to confirm, so it needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到拨号应用", Toast.LENGTH_SHORT).show();
        }
    }
}
