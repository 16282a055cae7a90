/*
 * Defines the string and int codes the shop-store model uses for order states, after-sales types
 * and progress steps, group-buy states, goods shelf status and two scan page paths. Every member
 * is a public static final constant, and the class has no behaviour. Most strings are upper case,
 * but the two promotion group states are mixed case ("Ongoing", "NotStarted"), so a comparison
 * must match case exactly. Two pairs share a value: ORDER_STATUS_GROUP_DOING and GROUP_DOING are
 * both "GROUP_DOING", and ORDER_STATUS_GROUP_FAILED and GROUP_FAILED are both "GROUP_FAILED". A
 * status string alone therefore cannot tell which of the two groups it came from.
 */
package com.brisavik.sgay.model.shopstore.basedata;

/**
 * The class has only static members, but Java still gives it a public default constructor. The
 * String values are compile-time constants, so Java inlines them into the classes that use them,
 * and changing a value means rebuilding those classes too. Compare values read from parsed data
 * with equals, not ==. The shelf pair is int 1 for on shelf and 0 for off shelf, so an int field
 * left at its default of 0 reads as off shelf.
 */
public class ShopStoreConstants {
    // 售后类型
    // 仅仅退款
    public static final String REFUND_ONLY_REFUND_MONEY = "ONLY_REFUND_MONEY";
    // 退款退货
    public static final String REFUND_REFUND_MONEY_AND_GOODS = "REFUND_MONEY_AND_GOODS";
    // 换货
    public static final String REFUND_EXCHANGE_GOODS = "EXCHANGE_GOODS";

    /**
     * 订单常量值
     */
    // 拼团中  订单中的状态
    public static final String ORDER_STATUS_GROUP_DOING = "GROUP_DOING";
    // 拼团失败  订单中的状态
    public static final String ORDER_STATUS_GROUP_FAILED = "GROUP_FAILED";
    // 待付款  订单中的状态
    public static final String ORDER_STATUS_UNPAID = "UNPAID";
    // 待发货  订单中的状态
    public static final String ORDER_STATUS_WAIT_DELIVERY = "WAIT_DELIVERY";
    // 待收货  订单中的状态
    public static final String ORDER_STATUS_WAIT_RECEIVED = "WAIT_RECEIVED";
    // 售后中，订单下所有子订单有效状态  订单中的状态
    public static final String ORDER_STATUS_REFUND_AFTER_SALES = "REFUND_AFTER_SALES";
    // 评价状态 已评价
    public static final String ORDER_EVALUATE_STATUS_EVALUATED = "EVALUATED";
    // 评价状态 待评价
    public static final String ORDER_EVALUATE_STATUS_WAIT_EVALUATE = "WAIT_EVALUATE";
    // 已关闭 订单中的状态
    public static final String ORDER_STATUS_CLOSE = "CLOSE";
    // 订单完成
    public static final String ORDER_STATUS_FINISH = "FINISH";


    // 拼团商城拼团中状态
    public static final String PROMOTION_SHOP_GROUP_STATUS_ONGOING = "Ongoing";
    // 拼团商城拼团未开始状态
    public static final String PROMOTION_SHOP_GROUP_STATUS_NOTSTART = "NotStarted";

    // 特惠商城首页路径(扫码使用)
    public static final String PROMOTION_SHOP_STORE_HOME_PATH = "/pagesA/mallsale/index";

    // 特惠商城商品详情页路径(扫码使用)
    public static final String PROMOTION_SHOP_STORE_GOODS_PATH = "/pagesA/mallsale/detail";

    /**
     * 售后常量
     */
    // 申请售后中
    public static final String AFTER_SALES_STATUS_DOING = "AFTER_SALES_DOING";
    // 售后完成
    public static final String AFTER_SALES_STATUS_FINISH = "AFTER_SALES_FINISH";
    // 售后取消
    public static final String AFTER_SALES_STATUS_CANCEL = "AFTER_SALES_CANCEL";
    // 售后结束
    public static final String AFTER_SALES_STATUS_CLOSE = "AFTER_SALES_CLOSE";

    // 待处理
    public static final String AFTER_SALES_PROCESS_WAIT = "WAIT_PROCESS";

    // 待寄回
    public static final String AFTER_SALES_PROCESS_WAIT_EXPRESS_DELIVERY = "WAIT_EXPRESS_DELIVERY";

    // 待收货
    public static final String AFTER_SALES_PROCESS_WAIT_GOODS_RECEIVE = "WAIT_GOODS_RECEIVE";

    // 待退款
    public static final String AFTER_SALES_PROCESS_WAIT_REFUND_SUCCESS = "WAIT_REFUND_SUCCESS";

    // 待退款退货
    public static final String AFTER_SALES_PROCESS_WAIT_REFUND_MONEY_AND_GOODS_SUCCESS = "WAIT_REFUND_MONEY_AND_GOODS_SUCCESS";

    // 待换货
    public static final String AFTER_SALES_PROCESS_WAIT_EXCHANGE_SUCCESS = "WAIT_EXCHANGE_SUCCESS";

    // 商家同意
    public static final String AFTER_SALES_PROCESS_BUSINESS_AGREE = "BUSINESS_AGREE";

    // 商家拒绝
    public static final String AFTER_SALES_PROCESS_BUSINESS_REFUSE = "BUSINESS_REFUSE";

    // 退款成功
    public static final String AFTER_SALES_PROCESS_REFUND_SUCCESS = "REFUND_SUCCESS";

    // 退款失败
    public static final String AFTER_SALES_PROCESS_REFUND_FAILED = "REFUND_FAILED";

    // 退货退款成功
    public static final String AFTER_SALES_PROCESS_REFUND_MONEY_AND_GOODS_SUCCESS = "REFUND_MONEY_AND_GOODS_SUCCESS";

    // 退货退款失败
    public static final String AFTER_SALES_PROCESS_REFUND_MONEY_AND_GOODS_FAILED = "REFUND_MONEY_AND_GOODS_FAILED";

    // 换货成功
    public static final String AFTER_SALES_PROCESS_EXCHANGE_SUCCESS = "EXCHANGE_SUCCESS";

    // 换货失败
    public static final String AFTER_SALES_PROCESS_EXCHANGE_FAILED = "EXCHANGE_FAILED";

    /**
     * 拼团
     */

    // 拼团中
    public static final String GROUP_DOING = "GROUP_DOING";
    // 拼团成功
    public static final String GROUP_SUCCESS = "GROUP_SUCCESS";
    // 拼团失败
    public static final String GROUP_FAILED = "GROUP_FAILED";
    // 商品上架状态
    public static final int GOODS_ON_SHELF_STATUS = 1;
    // 商品下架状态
    public static final int GOODS_OFF_SHELF_STATUS = 0;
}
