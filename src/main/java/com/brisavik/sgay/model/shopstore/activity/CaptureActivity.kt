/*
 * Hosts a barcode scan screen in which a CaptureManager from the zxing-android-embedded library
 * drives the dbv_custom view. onCreate reads the scan options from the launching intent and starts
 * decoding once. Each lifecycle, state-saving and permission callback is then forwarded to the
 * manager, so its camera use follows the activity's resume, pause and destroy.
 */
package com.brisavik.sgay.model.shopstore.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.journeyapps.barcodescanner.CaptureManager
import com.brisavik.sgay.R
import com.dalrivia.wybaseweight.xm.XMBaseActivity
import kotlinx.android.synthetic.main.activity_capture.*

class CaptureActivity : XMBaseActivity(), View.OnClickListener {

    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        capture = CaptureManager(this, dbv_custom)
        // Must come before decode so the intent's scan settings and any saved state apply to this
        // scan.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        ll_left.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The manager needs the camera permission result to go on with scanning after the user
        // answers the request.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scan view gets each key first, and the default handling runs only when the view does
        // not consume it.
        return dbv_custom!!.onKeyDown(
            keyCode,
            event
        ) || super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_left -> {
                finish()
            }
            else -> {}
        }
    }
}
