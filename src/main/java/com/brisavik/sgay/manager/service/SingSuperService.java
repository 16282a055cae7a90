/*
 * Declares a service that does no work of its own; binding to it throws
 * UnsupportedOperationException.
 */
package com.brisavik.sgay.manager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SingSuperService extends Service {
    public SingSuperService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
