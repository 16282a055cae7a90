/*
 * Integer tags that label notifications and events, grouped in numeric bands; every value is
 * distinct, so a receiver comparing tags can tell them apart.
 */
package com.brisavik.sgay.manager.base;

public class TagManager {

    /**
     * The home tabs run consecutively from 1 << 16, which is 65536, so 65537 to 65539 are MAIN + 1
     * to MAIN + 3.
     */
    public static final int HOME_TAB_MAIN = 1 << 16;                //首页
    public static final int HOME_TAB_FIND_SHOP = 65537;             //找商铺
    public static final int HOME_TAB_SERVICE_LIST = 65538;          //服务列表
    public static final int HOME_TAB_MY = 65539;                    //我的服务

    public static final int CITY_TAG = 69633;                       //城市切换

    public static final int SPLASH = 69634;

    public static final int ORDER_CHANGE = 73728;               //订单状态改变
    public static final int TAG_CHANGE = 73729;                //更新标签
    public static final int DEMAND_LIST_UPDATE = 73730;         //需求列表发生变化
    public static final int ORDER_SHOP_STORE_CHANGE = 73731;         //订单状态改变

    public static final int PACKAGE_MY_PACKAGE_UPDATE = 77824;         //我的套餐刷新
    public static final int PACKAGE_APPOINTMENT_LIST_UPDATE = 77825;  //预约列表刷新

    public static final int SHOP_STORE_GOODS_DETAIL_UPDATE = 81920; //商品详情页面通知更新

    public static final int SHOP_STORE_GOODS_CART_UPDATE = 81921;     //购物车页面通知更新

    public static final int PRODUCT_EDIT_MAIN = 528388;          //商品订单编辑 Eventbus Tag
    public static final int PRODUCT_LIST_UPDATE = 528389;         //商品列表通知
    public static final int PRODUCT_LIST_SWITCH = 528390;         //商品列表类型切换


    /**
     * When adding a tag, check its value against every band in this class, since the values range
     * from 65536 to 9791073 with no shared base.
     */
    public static final int AUNT_IMAGE_HEADER = 331777;
    public static final int AUNT_IMAGE_LIVE = 331778;

    public static final int WX_CARD_CORP = 9791073;                //微信推广卡片取景

    /**
     * 331776 sits one below AUNT_IMAGE_HEADER, so any new tag in this band must avoid both
     * neighbours.
     */
    public static final int ONE_BY_ONE_CORP = 331776;
}
