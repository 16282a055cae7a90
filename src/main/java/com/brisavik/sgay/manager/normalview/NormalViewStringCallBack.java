/*
 * Callback that receives a String result, as getCitylist delivers the chosen place text.
 */
package com.brisavik.sgay.manager.normalview;

public interface NormalViewStringCallBack {

    void onCallBackText(String result);
}
