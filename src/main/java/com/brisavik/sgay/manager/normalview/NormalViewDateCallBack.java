/*
 * Callback that receives the Date a picker returns.
 */
package com.brisavik.sgay.manager.normalview;

import java.util.Date;

public interface NormalViewDateCallBack {

    void onCallBackText(Date result);
}
