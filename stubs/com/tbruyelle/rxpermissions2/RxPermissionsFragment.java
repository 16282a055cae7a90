// Stand-in for RxPermissions2's headless fragment (not served by any registry): asks the system
// for permissions on behalf of RxPermissions and passes each answer to its subject.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {

    static final int REQUEST_CODE = 42;

    private final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();
    boolean logging;

    public RxPermissionsFragment() {
    }

    /** The subject that will carry the answer for permission, made on first use. */
    ReplaySubject<Permission> subjectFor(String permission) {
        ReplaySubject<Permission> subject = subjects.get(permission);
        if (subject == null) {
            subject = ReplaySubject.create();
            subjects.put(permission, subject);
        }
        return subject;
    }

    void ask(String[] permissions) {
        log("requesting " + String.join(", ", permissions));
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            log(permissions[i] + (granted ? " granted" : " denied"));
            subject.onNext(new Permission(permissions[i], granted));
            subject.onComplete();
        }
    }

    private void log(String message) {
        if (logging) {
            Log.d("RxPermissions", message);
        }
    }
}
