/*
 * Callback contract that hands back a Date, a View and a text string together.
 */
package com.brisavik.sgay.utils.time;

import android.view.View;

import java.util.Date;

public interface OnBackDataInterface {

    void onBackData(Date date, View view, String text);
}
