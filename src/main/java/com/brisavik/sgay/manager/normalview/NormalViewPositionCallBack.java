/*
 * Callback that hands a single int result back to its caller.
 */
package com.brisavik.sgay.manager.normalview;

public interface NormalViewPositionCallBack {

    void onCallBackText(int result);
}
