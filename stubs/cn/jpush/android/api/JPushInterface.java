// Stand-in for the JPush client SDK's JPushInterface (not served by any registry). Push is a host
// service: the device's registration id is made up once per install and kept in the app's
// preferences, so binding and unbinding on the server see the same id; no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public final class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY = "registration_id";

    private JPushInterface() {
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            StringBuilder hex = new StringBuilder();
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 19; i++) {
                hex.append(Integer.toHexString(random.nextInt(16)));
            }
            id = hex.toString();
            prefs.edit().putString(KEY, id).apply();
            Log.i("JPush", "registration id " + id);
        }
        return id;
    }
}
