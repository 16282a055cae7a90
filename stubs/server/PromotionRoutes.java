// Stand-in backend (stubs/server), not the real service: "Promotion / share records / QR" (api.md §5).
// A promoter's share record (its numeric id goes into links and codes as shareId), the arrivals of
// users through such a share (a scanned code or the home page's daily check-in; the user's promoter is
// the one of the last arrival), and mini-program codes: a QR code (PNG, base64) of the share link.
package server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class PromotionRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("market/promoteShareRecord/createPromoteShareRecord", Auth.USER, this::create);
        r.post("market/promoteShareRecord/triggerPromoteShareRecord", Auth.USER, this::trigger);
        r.post("shop-toolkit/wx/api/generateCodeWithParam", Auth.USER, this::code);
    }

    /** Body UserShareRecordVO -> CreatePromoteShareRecordVO {promoteShareRecordId}. */
    private Object create(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Store.PromoteShare s = new Store.PromoteShare(store.nextId(), userId, b, System.currentTimeMillis());
        store.promoteShares.put(s.id, s);
        return Json.obj("promoteShareRecordId", s.id);
    }

    /** Header sid, body TriggerPromoteShareRecordParams {promoteShareRecordId, owningApplication,
     *  userId, userName, userMobile, userImg} -> Boolean: the user came through the share. */
    private Object trigger(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        String id = Json.str(b, "promoteShareRecordId");
        if (id == null || id.isEmpty()) {
            throw ApiError.bad("缺少分享记录");
        }
        Store.PromoteShare share = store.promoteShares.get(id);
        if (share == null) {
            throw ApiError.notFound("分享记录不存在");
        }
        Store.User promoter = store.users.get(share.userId);
        if (promoter == null || promoter.cancelled) {
            throw ApiError.notFound("推广员不存在");
        }
        String sid = req.header("sid");
        store.promoteVisits.add(new Store.PromoteVisit(share.id, share.userId, userId,
                sid == null || sid.isEmpty() ? null : sid, System.currentTimeMillis()));
        return true;
    }

    /** Body ShareCodeParam {path, shareId, shopId, shareUserId} -> String: a QR code (PNG, base64) of
     *  the share link of the page. */
    private Object code(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "shareUserId"));
        String path = req.required("path", "缺少页面路径");
        StringBuilder link = new StringBuilder(req.absolute("/share")).append('/').append(path);
        char sep = '?';
        for (String key : new String[]{"shopId", "shareId", "shareUserId"}) {
            String v = Json.str(b, key);
            if (v != null && !v.isEmpty()) {
                link.append(sep).append(key).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
                sep = '&';
            }
        }
        store.shareCodes.add(new Store.ShareCode(userId, link.toString()));
        try {
            BitMatrix m = new QRCodeWriter().encode(link.toString(), BarcodeFormat.QR_CODE, 0, 0);
            boolean[][] dark = new boolean[m.getHeight()][m.getWidth()];
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    dark[y][x] = m.get(x, y);
                }
            }
            return Base64.getEncoder().encodeToString(Png.mono(dark, 4));
        } catch (WriterException e) {
            throw ApiError.bad("二维码生成失败");
        }
    }

    // ---- helpers ----

    /** The last arrival of the user through a share (of the promoter, or of any when null). */
    static Store.PromoteVisit lastVisit(Store store, String userId, String promoterId) {
        for (int i = store.promoteVisits.size() - 1; i >= 0; i--) {
            Store.PromoteVisit v = store.promoteVisits.get(i);
            if (v.userId.equals(userId) && (promoterId == null || promoterId.equals(v.promoterId))) {
                return v;
            }
        }
        return null;
    }

    /** The name a promoter is shown with: the real name, else the nickname. */
    static String displayName(Store.User u) {
        return u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickName;
    }
}
