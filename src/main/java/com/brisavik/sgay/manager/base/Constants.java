/*
 * Shared fixed codes for the client: product and order type strings, order status strings, small
 * int flags for the address screens and gender, and the default region with its coordinates, which
 * UserDataManager.initDefaultWholeAddressInfo copies into a new AddressInfoEntity.
 */
package com.brisavik.sgay.manager.base;

public class Constants {

    /**
     * Codes are zero-padded strings, so compare them with equals and not as numbers.
     */
    public static final String PRODUCT_TYPE_SHORT_WORK = "001";      //短期
    public static final String PRODUCT_TYPE_LONG_WORK = "003";       //长期

    public static final String REQUEST_DEFAULT_PROVINCE = "浙江省";    //默认省
    public static final String REQUEST_DEFAULT_CITY = "宁波市";        //默认市
    public static final String REQUEST_DEFAULT_AREA = "鄞州区";        //默认区县
    /**
     * Area code that goes with the province, city and area names above;
     * UserDataManager.initDefaultWholeAddressInfo copies all five location defaults together.
     */
    public static final String REQUEST_DEFAULT_AREAID = "330212";    //默认区县代码
    /**
     * Longitude comes first and latitude second; they are set by separate calls, so keep the
     * pairing when editing either.
     */
    public static final double REQUEST_DEFAULT_LNG = 121.54423702239905;
    public static final double REQUEST_DEFAULT_LAT = 29.80825799113551;

    public static final String ORDER_TYPE_SELF = "SELF";
    public static final String ORDER_TYPE_COOPERATE = "COOPERATE";
    public static final String ORDER_TYPE_UPDATE_PAY = "PAY";
    public static final String ORDER_TYPE_UPDATE_COMMENT = "COMMENT";
    public static final String ORDER_TYPE_UPDATE_DELETE = "DELETE";
    public static final String ORDER_TYPE_UPDATE_CONFIRM_RECEIPT = "CONFIRM_RECEIPT";

    public static final String ORDER_STATUS_UNPAID = "UNPAID";       //待支付
    public static final String ORDER_STATUS_DOING = "DOING";         //等待服务
    public static final String ORDER_STATUS_WAIT = "WAIT";           //服务中
    public static final String ORDER_STATUS_FINISH = "FINISH";       //已完成
    public static final String ORDER_STATUS_CLOSE = "CLOSE";         //已关闭/已取消
    public static final String ORDER_STATUS_GRABBING = "GRABBING";   //待接单

    /**
     * Jump types and edit types both use 1 and 2, so the constant's name, not its value, tells
     * which meaning applies.
     */
    public static final int ADDRESS_JUMP_TYPE_DO_EDIT = 1;      //编辑
    public static final int ADDRESS_JUMP_TYPE_DO_SELECT = 2;    //选择

    public static final int ADDRESS_EDIT_TYPE_ADD = 1;          //添加
    public static final int ADDRESS_EDIT_TYPE_UPDATE = 2;       //编辑


    public static final int ADDRESS_TYPE_NO_DEFAULT = 0;      //地址是否默认地址
    public static final int ADDRESS_TYPE_DEFAULT = 1;

    /**
     * Gender is 1 or 2 here, while NormalStringUtils.SEX_MAP keys start at 0, so convert when
     * moving between them; UserDataManager.getGender falls back to 1.
     */
    public static final int USER_SEX_MAN = 1;                       //性别：男
    public static final int USER_SEX_WOMAN = 2;                     //性别：女

    public static final String CUSTOMER_SERVICE_PHONE = "12345678900";      //客服电话

    public static final String USER_PRIVACY_AGREEMENT = "https://app.example/privacy-agreement.html";     //用户隐私政策
    public static final String USER_SERVICE_AGREEMENT = "https://app.example/use-agreement.html";  //用户使用协议

}
