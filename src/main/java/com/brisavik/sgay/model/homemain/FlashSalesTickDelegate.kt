package com.brisavik.sgay.model.homemain

import android.widget.TextView
import com.brisavik.sgay.utils.CountDownUtil
import java.util.Locale

/**
 * 秒杀倒计时：把剩余毫秒拆成时、分、秒，各两位显示。
 * hourMillis and minuteMillis are the lengths of an hour and a minute in the countdown's unit, so
 * 3,725,000 ms with (3,600,000, 60,000) shows "01", "02", "05". Open so a screen can extend it.
 */
open class FlashSalesTickDelegate(
    private val hourMillis: Long,
    private val minuteMillis: Long,
    private val tvHour: TextView,
    private val tvMinute: TextView,
    private val tvSecond: TextView,
) : CountDownUtil.TickDelegate {

    override fun onTick(millisUntilFinished: Long) {
        tvHour.text = String.format(Locale.US, "%02d", millisUntilFinished / hourMillis)
        tvMinute.text = String.format(Locale.US, "%02d", millisUntilFinished % hourMillis / minuteMillis)
        tvSecond.text = String.format(Locale.US, "%02d", millisUntilFinished % minuteMillis / 1000)
    }
}
