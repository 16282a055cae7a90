// Stand-in backend (stubs/server), not the real service: "Auth & account" and "User profile".
// Image captcha, SMS code (printed as "[stub-sms] <mobile> <code>" instead of sent), register,
// password and code login, code check, set password, cancellation, user info and details.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class AccountRoutes implements Area {

    /** How long an SMS code and an image captcha stay good. */
    static final long CODE_TTL_MS = 10L * 60 * 1000;
    static final String NOT_REGISTERED = "此手机号未注册";
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("portal/captcha/virtual", Auth.NONE, this::captcha);
        r.post("portal/mobile/verificationCode", Auth.NONE, this::sendSmsCode);
        r.post("microprogram/page/user/userRegister", Auth.NONE, this::userRegister);
        r.post("microprogram/page/user/loginByPW", Auth.NONE, this::loginByPassword);
        r.post("microprogram/page/user/loginByVerificationCode", Auth.NONE, this::loginByCode);
        r.post("microprogram/page/user/verification", Auth.NONE, this::checkCode);
        r.post("microprogram/page/user/setPassword", Auth.NONE, this::setPassword);
        r.put("microprogram/page/user/cancellation", Auth.USER, this::cancellation);
        r.get("microprogram/page/user/getUserInfoById", Auth.USER, this::userInfoById);
        r.put("microprogram/page/user/editUserInfo", Auth.USER, this::editUserInfo);
        r.get("microprogram/page/user/getUserDetailInfo", Auth.USER, this::userDetailInfo);
        r.post("microprogram/page/user/saveUserDetailInfo", Auth.USER, this::saveUserDetailInfo);
    }

    // ---- 图形验证码 / 短信验证码 ----

    /** CaptchaEntity {captcha}: the app sends the answer back as verifyCode and imageId. */
    private Object captcha(Request req) {
        long now = System.currentTimeMillis();
        captchasExpire(now);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        String answer = sb.toString();
        store.captchas.put(answer, now);
        store.lastCaptcha = answer;
        return Json.obj("captcha", answer);
    }

    /** Body {verifyCode, mobile, imageId}: needs a captcha issued here; "sends" a 6-digit code. */
    private Object sendSmsCode(Request req) {
        String mobile = mobile(req);
        String verifyCode = req.str("verifyCode");
        String imageId = req.str("imageId");
        captchasExpire(System.currentTimeMillis());
        if (imageId == null || verifyCode == null || !store.captchas.containsKey(imageId)
                || !imageId.equalsIgnoreCase(verifyCode.trim())) {
            throw ApiError.bad("图形验证码错误");
        }
        store.captchas.remove(imageId);
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        store.smsCodes.put(mobile, new Store.SmsCode(mobile, code, System.currentTimeMillis()));
        System.out.println("[stub-sms] " + mobile + " " + code);
        return null;
    }

    private void captchasExpire(long now) {
        Iterator<Map.Entry<String, Long>> it = store.captchas.entrySet().iterator();
        while (it.hasNext()) {
            if (now - it.next().getValue() > CODE_TTL_MS) {
                it.remove();
            }
        }
    }

    private boolean codeMatches(String mobile, String code) {
        Store.SmsCode sent = store.smsCodes.get(mobile);
        return sent != null && code != null && sent.code.equals(code.trim())
                && System.currentTimeMillis() - sent.sentAt <= CODE_TTL_MS;
    }

    // ---- 注册 / 登录 / 密码 ----

    /** Header sid, body RegisterUserRequest {mobile, password, verificationCode} -> LoginUserInfo. */
    private Object userRegister(Request req) {
        String mobile = mobile(req);
        if (store.userByMobile(mobile) != null) {
            throw ApiError.bad("此手机号已注册，请直接登录");
        }
        String code = req.required("verificationCode", "请输入验证码");
        if (!codeMatches(mobile, code)) {
            throw ApiError.bad("验证码错误或已过期");
        }
        String password = password(req);
        store.smsCodes.remove(mobile);
        Store.User u = store.addUser(mobile, password);
        u.nickName = "用户" + mobile.substring(mobile.length() - 4);
        u.gender = 0; // 未设置: the profile screens ask the user to pick one
        String sid = req.header("sid");
        u.registerSid = sid == null || sid.isEmpty() ? null : sid;
        return loginUserInfo(u);
    }

    /** Body {mobile, password} -> LoginUserInfo. */
    private Object loginByPassword(Request req) {
        String mobile = mobile(req);
        String password = req.str("password");
        if (password == null || password.isEmpty()) {
            throw ApiError.bad("请输入密码");
        }
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw ApiError.bad(NOT_REGISTERED);
        }
        if (!u.password.equals(password)) {
            throw ApiError.bad("密码错误");
        }
        return loginUserInfo(u);
    }

    /** Body {mobile, verificationCode} -> LoginUserInfo. */
    private Object loginByCode(Request req) {
        String mobile = mobile(req);
        String code = req.required("verificationCode", "请输入验证码");
        if (!codeMatches(mobile, code)) {
            throw ApiError.bad("验证码错误或已过期");
        }
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            // the code stays good for registering with it
            throw ApiError.bad(NOT_REGISTERED);
        }
        store.smsCodes.remove(mobile);
        return loginUserInfo(u);
    }

    /** Body {mobile, verificationCode} -> Boolean (the code is kept). */
    private Object checkCode(Request req) {
        String mobile = mobile(req);
        return codeMatches(mobile, req.str("verificationCode"));
    }

    /** Body {mobile, password} -> String (the reset after a checked code, and the change from Settings). */
    private Object setPassword(Request req) {
        String mobile = mobile(req);
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw ApiError.bad(NOT_REGISTERED);
        }
        u.password = password(req);
        // a code checked for the reset is used up with it
        store.smsCodes.remove(mobile);
        return null;
    }

    /** Query userId -> String: the account is closed, its sessions end and the phone is free again. */
    private Object cancellation(Request req) {
        Store.User u = req.user();
        req.ownUserId(req.query("userId"));
        u.cancelled = true;
        store.sessions.revokeAll(u.userId);
        return null;
    }

    // ---- 个人信息 ----

    /** Header userId (the caller's own) -> UserInfoEntity. */
    private Object userInfoById(Request req) {
        req.ownUserId(req.header("userId"));
        return userInfo(req.user());
    }

    /** Body UserEditVo {avatarUrl, city, gender, nickName, phoneNumber, province, realName, userId};
     *  the phone is the account and is not changed here. */
    private Object editUserInfo(Request req) {
        JsonObject b = req.bodyObject();
        req.ownUserId(Json.str(b, "userId"));
        Store.User u = req.user();
        if (b.has("realName")) {
            u.realName = Json.str(b, "realName");
        }
        if (b.has("nickName")) {
            u.nickName = Json.str(b, "nickName");
        }
        if (b.has("avatarUrl")) {
            u.avatarUrl = Json.str(b, "avatarUrl");
        }
        if (b.has("gender")) {
            u.gender = Json.integer(b, "gender");
        }
        if (b.has("province")) {
            u.province = Json.str(b, "province");
        }
        if (b.has("city")) {
            u.city = Json.str(b, "city");
        }
        return null;
    }

    /** Query userId -> UserDetailVO. */
    private Object userDetailInfo(Request req) {
        req.ownUserId(req.query("userId"));
        Store.User u = req.user();
        return Json.obj("userId", u.userId, "realName", u.realName, "gender", u.gender,
                "phoneNumber", u.mobile, "familyMemberCount", u.familyMemberCount,
                "cookTaste", u.cookTaste, "cookTasteOther", u.cookTasteOther,
                "childDescription", u.childDescription, "elderDescription", u.elderDescription,
                "petDescription", u.petDescription);
    }

    /** Body UserDetailVO, saved whole (null fields clear); the phone is the account and is not changed. */
    private Object saveUserDetailInfo(Request req) {
        JsonObject b = req.bodyObject();
        req.ownUserId(Json.str(b, "userId"));
        Store.User u = req.user();
        u.familyMemberCount = Json.integer(b, "familyMemberCount");
        u.cookTaste = Json.str(b, "cookTaste");
        u.cookTasteOther = Json.str(b, "cookTasteOther");
        u.childDescription = Json.str(b, "childDescription");
        u.elderDescription = Json.str(b, "elderDescription");
        u.petDescription = Json.str(b, "petDescription");
        if (b.has("realName")) {
            u.realName = Json.str(b, "realName");
        }
        if (b.has("gender")) {
            u.gender = Json.integer(b, "gender");
        }
        return null;
    }

    // ---- helpers ----

    private static String mobile(Request req) {
        String mobile = req.required("mobile", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        return mobile;
    }

    /** The new password as sent (not trimmed: login compares it as typed). */
    private static String password(Request req) {
        String password = req.str("password");
        if (password == null || password.isEmpty()) {
            throw ApiError.bad("请输入密码");
        }
        if (password.length() < 6) {
            throw ApiError.bad("密码至少6位");
        }
        return password;
    }

    /** LoginUserInfo {jwt: {token, expireDate, refreshExpireDate}, needInfo, userId, userInfo, wechatUserId}
     *  with a new token. */
    private JsonObject loginUserInfo(Store.User u) {
        Sessions.Token t = store.sessions.issue(u.userId);
        return Json.obj(
                "jwt", Json.obj("token", t.token, "expireDate", t.expireDate, "refreshExpireDate", t.refreshExpireDate),
                "needInfo", u.realName == null || u.realName.isEmpty(),
                "userId", u.userId,
                "userInfo", userInfo(u),
                "wechatUserId", u.userId);
    }

    /** UserInfo / UserInfoEntity. */
    static JsonObject userInfo(Store.User u) {
        return Json.obj("userId", u.userId, "phoneNumber", u.mobile, "nickName", u.nickName,
                "realName", u.realName, "avatarUrl", u.avatarUrl, "gender", u.gender,
                "country", u.country, "province", u.province, "city", u.city);
    }
}
