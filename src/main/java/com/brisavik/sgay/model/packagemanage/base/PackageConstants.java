/*
 * Shared status and flag values for packages: payment status as int codes, and appointment status,
 * refund flag and flash-sale status as strings. Each value must be compared using the same type as
 * the value it is checked against.
 */
package com.brisavik.sgay.model.packagemanage.base;

public class PackageConstants {
    public static final int PACKAGE_PAY_STATUS_UNPAY = 0;  // 套餐支付状态，未支付
    public static final int PACKAGE_PAY_STATUS_PAY = 1;// 套餐支付状态，已支付
    public static final int PACKAGE_PAY_STATUS_CANCEL = 2;// 套餐支付状态，已取消
    public static final String PACKAGE_APPOINT_STATUS_APPLY = "APPOINT_APPLY"; //预约状态，已预约
    public static final String PACKAGE_APPOINT_STATUS_CANCEL = "APPOINT_CANCEL";  //预约状态，已取消预约
    public static final String PACKAGE_APPOINT_STATUS_FINISH = "APPOINT_FINISH"; //预约状态，已完结
    public static final String PACKAGE_APPOINT_STATUS_SUCCESS = "APPOINT_SUCCESS"; //预约状态，预约成功
    public static final String PACKAGE_APPOINT_STATUS_UP_WORK = "APPOINT_UP_WORK"; //预约状态，已上门
    /**
     * Refund flags are the strings "0" to "2", not ints like the pay status above, so compare them
     * with equals against a String, never with an int.
     */
    public static final String PACKAGE_REFUND = "0"; //退款标识，未退款
    public static final String PACKAGE_REFUND_SUCCESS = "1"; //退款标识，退款成功
    public static final String PACKAGE_REFUND_FAIL = "2"; //退款标识，退款失败
    public static final String PACKAGE_FLASHSALES_STATUS_NOTSTART = "NotStarted";// 套餐秒杀状态-未开启
    public static final String PACKAGE_FLASHSALES_STATUS_ONGOING = "Ongoing";//套餐秒杀状态-活动进行中
    public static final String PACKAGE_FLASHSALES_STATUS_END = "End";//套餐秒杀状态-活动已结束
}
