/*
 * Callback contract that delivers a Date together with a text string.
 */
package com.brisavik.sgay.utils.time;

import java.util.Date;

public interface NormalInterface {

    void onCallBackText(Date date, String text);
}
