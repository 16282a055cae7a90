/*
 * Preference key names, adding app-level keys to those inherited from HttpSpConstants;
 * UserDataManager passes them to SPUtils to read and write stored values.
 */
package com.brisavik.sgay.manager.base;

import com.sgay.httputils.manager.HttpSpConstants;

public class SpContants extends HttpSpConstants {
    //SP 存储键
    public static final String FILE_AGREEMENT_ACCEPTED = "file_agreement_accepted";     //文件协议接受key

    /**
     * Keys are plain strings, so each must stay unique and unchanged; renaming one leaves values
     * saved under the old name unread.
     */
    public static final String AGREEMENT_ACCEPTED = "agreement_accepted";               //协议是否已同意
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "permission_access_fine_location";     //定位权限是否授权
    public static final String USER_OPEN_CAMER = "user_open_camer";                                     //拍照权限是否授权

    /**
     * 登录相关
     */
    public static final String USER_PHONE = "user_phone";               //登录手机号
    public static final String USER_PASSWORD = "user_password";         //登录密码
    public static final String USER_AREA = "user_area";

    public static final String USER_NAME = "user_name";                 //用户名称
    public static final String USER_HEAD = "user_head";                 //用户头像
    /**
     * Saved as an Integer by UserDataManager.saveGender and read back with a default of 1.
     */
    public static final String USER_GENDER = "user_gender";             //用户性别：1为男性 2为女性

    public static final String JPUSH_RE_ID = "jpush_re_id";             //推送注册ID
    public static final String NICK_NAME = "nick_name";
    public static final String USER_ID = "user_id";

    /**
     * Holds a whole ServiceAddressEntity serialized to JSON by UserDataManager, not separate
     * fields.
     */
    public static final String SERVICE_ADDRESS = "service_address";     //服务地址信息
    public static final String PROMOTION_AUNT_USER_ID = "promotion_aunt_user_id";        //推广阿姨用户ID
    public static final String PROMOTION_SHARE_ID = "promotion_share_id";                //推广分享ID
    public static final String SHARE_SID = "share_sid";
}
