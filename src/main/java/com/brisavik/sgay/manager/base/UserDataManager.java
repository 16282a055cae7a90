/*
 * Process-wide holder of the signed-in user's data. Most values are written to and read from
 * preferences through SPUtils under SpContants keys, with empty-string defaults, so they survive
 * restarts. The whole-address entity lives only in a field of the singleton and stays null until
 * initDefaultWholeAddressInfo or saveWholeAddressData sets it. isLogin derives login state only
 * from whether a non-empty token is stored.
 */
package com.brisavik.sgay.manager.base;

import android.text.TextUtils;

import com.brisavik.sgay.data.AddressInfoEntity;
import com.brisavik.sgay.model.homemy.data.ServiceAddressEntity;
import com.brisavik.sgay.model.login.bean.LoginUserInfo;
import com.brisavik.sgay.utils.GsonUtils;
import com.sgay.httputils.http.utils.SPUtils;

public class UserDataManager {

    private static UserDataManager sInstance;

    /**
     * Lazy singleton: the outer null check skips locking after creation, and the inner check under
     * the class lock stops two threads from each creating an instance.
     */
    public static UserDataManager getInstance(){
        if(sInstance == null){
            synchronized(UserDataManager.class){
                if(sInstance == null){
                    sInstance = new UserDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes the token first and then each profile field; a null info, jwt or userInfo throws
     * NullPointerException, and a null userInfo does so after the token is already saved, leaving
     * a partial save.
     */
    public void saveLoginUserInfo(LoginUserInfo info){
        saveToken(info.getJwt().getToken());
        saveNickName(info.getUserInfo().getNickName());
        saveUserName(info.getUserInfo().getRealName());
        saveUserHead(info.getUserInfo().getAvatarUrl());
        saveGender(info.getUserInfo().getGender());
        saveLoginPhone(info.getUserInfo().getPhoneNumber());
        saveUserId(info.getUserInfo().getUserId());
    }

    public void saveToken(String token){
        // The token key is a literal here rather than an SpContants constant, and getToken must
        // use the same string.
        SPUtils.put("preference_login_token",token);
    }

    public String getToken(){
        return SPUtils.get("preference_login_token", "");
    }


    public void saveLoginPhone(String phone){
        SPUtils.put(SpContants.USER_PHONE,phone);
    }

    public String getLoginPhone(){
        return SPUtils.get(SpContants.USER_PHONE,"");
    }


    public void saveLoginPassword(String password){
        SPUtils.put(SpContants.USER_PASSWORD,password);
    }

    public String getLoginPassword(){
        return SPUtils.get(SpContants.USER_PASSWORD,"");
    }


    public void saveUserId(String userId){
        SPUtils.put(SpContants.USER_ID,userId);
    }

    public String getUserId(){
        return SPUtils.get(SpContants.USER_ID,"");
    }


    public void saveNickName(String nickName){
        SPUtils.put(SpContants.NICK_NAME,nickName);
    }

    public String getNickName(){
        return SPUtils.get(SpContants.NICK_NAME,"");
    }


    public void saveUserName(String userName){
        SPUtils.put(SpContants.USER_NAME,userName);
    }

    public String getUserName(){
        return SPUtils.get(SpContants.USER_NAME,"");
    }



    public void saveUserHead(String head){
        SPUtils.put(SpContants.USER_HEAD,head);
    }
    public String getUserHead(){
        return SPUtils.get(SpContants.USER_HEAD,"");
    }


    public void saveGender(Integer gender){
        SPUtils.put(SpContants.USER_GENDER,gender);
    }

    /**
     * Defaults to 1, which equals Constants.USER_SEX_MAN, when no gender is stored; the cast
     * expects the stored value to be an integer.
     */
    public int getGender(){
        return (int)SPUtils.get(SpContants.USER_GENDER,1);
    }


    public void saveArea(String area){
        SPUtils.put(SpContants.USER_AREA,area);
    }

    public String getArea(){
        return SPUtils.get(SpContants.USER_AREA,"");
    }

    /**
     * 是否登录
     */
    public boolean isLogin(){
        // An empty or absent token counts as logged out, whatever other fields are stored.
        return !TextUtils.isEmpty(getToken());
    }


    /**
     * Reads the JSON written by saveServiceAddressData; when nothing is stored, the empty default
     * string is what reaches the parser.
     */
    public ServiceAddressEntity getServiceAddressData(){
        String json = SPUtils.get(SpContants.SERVICE_ADDRESS,"");
        return GsonUtils.GsonToBean(json,ServiceAddressEntity.class);
    }

    public void saveServiceAddressData(ServiceAddressEntity entity){
        String json = GsonUtils.GsonString(entity);
        SPUtils.put(SpContants.SERVICE_ADDRESS,json);
    }



    /**
     * Not persisted, so it is lost when the process ends, unlike the SPUtils-backed fields.
     */
    private AddressInfoEntity addressInfoEntity;

    /**
     * Each call replaces the held entity with a new one set to the Constants default region, so
     * changes made to the previous object no longer show through getWholeAddressData.
     */
    public AddressInfoEntity initDefaultWholeAddressInfo(){
        addressInfoEntity = new AddressInfoEntity();
        addressInfoEntity.setProvince(Constants.REQUEST_DEFAULT_PROVINCE);
        addressInfoEntity.setCity(Constants.REQUEST_DEFAULT_CITY);
        addressInfoEntity.setArea(Constants.REQUEST_DEFAULT_AREA);
        addressInfoEntity.setAreaId(Constants.REQUEST_DEFAULT_AREAID);
        addressInfoEntity.setLng(Constants.REQUEST_DEFAULT_LNG);        //默认定位到宁波市鄞州区
        addressInfoEntity.setLat(Constants.REQUEST_DEFAULT_LAT);
        addressInfoEntity.setLoction();
        return addressInfoEntity;
    }
    public AddressInfoEntity getWholeAddressData(){
        return addressInfoEntity;
    }

    /**
     * Calls setLoction on the caller's object and then stores that same reference, so later
     * changes by the caller are visible through getWholeAddressData.
     */
    public void saveWholeAddressData(AddressInfoEntity addressInfoEntity){
        addressInfoEntity.setLoction();
        this.addressInfoEntity = addressInfoEntity;
    }

    public void savePromotionAuntUserId(String auntUserId){
        SPUtils.put(SpContants.PROMOTION_AUNT_USER_ID,auntUserId);
    }

    public String getPromotionAuntUserId(){
        return SPUtils.get(SpContants.PROMOTION_AUNT_USER_ID,"");
    }


    public void savePromotionShareId(String shareId){
        SPUtils.put(SpContants.PROMOTION_SHARE_ID,shareId);
    }

    public String getPromotionShareId(){
        return SPUtils.get(SpContants.PROMOTION_SHARE_ID,"");
    }

    public void saveShareSId(String shareSId){
        SPUtils.put(SpContants.SHARE_SID,shareSId);
    }

    public String getShareSId(){
        return SPUtils.get(SpContants.SHARE_SID,"");
    }



}
