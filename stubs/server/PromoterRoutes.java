// Stand-in backend (stubs/server), not the real service: promoters ("Promotion / share records / QR").
// The promoters of the seed ("promoters") are accounts whose screens show a QR code of
// their share record (auntUserId, shareId and the screen's sid in a mini-program link). A user
// arrives through such a share by scanning the code or by the home page's daily check-in
// (triggerPromoteShareRecord); the user's promoter is the one of the last arrival.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PromoterRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        for (JsonElement e : store.seedList("promoters")) {
            JsonObject p = e.getAsJsonObject();
            Store.User u = new Store.User(Json.str(p, "userId"), Json.str(p, "mobile"), Json.str(p, "password"));
            u.realName = Json.str(p, "realName");
            u.nickName = Json.str(p, "realName");
            u.avatarUrl = Json.str(p, "avatarUrl");
            u.province = Json.str(p, "province");
            u.city = Json.str(p, "city");
            u.gender = 2;
            store.users.put(u.userId, u);
            Store.PromoteShare s = new Store.PromoteShare(Json.str(p, "shareRecordId"), u.userId,
                    Json.obj("userId", u.userId, "shareType", "SCAN_CODE", "shareRoute", "QR_CODE",
                            "owningApplication", "SGAY"), System.currentTimeMillis());
            store.promoteShares.put(s.id, s);
        }
        r.post("market/promoteShareRecord/triggerPromoteShareRecord", Auth.USER, this::trigger);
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

    /** The share a user reached the promoter through: the one given when it is the promoter's, else
     *  the promoter's first share record (the code on the promoter's screen); null when none. */
    static String shareOf(Store store, String promoterId, String given) {
        Store.PromoteShare s = given == null ? null : store.promoteShares.get(given);
        if (s != null && s.userId.equals(promoterId)) {
            return s.id;
        }
        for (Store.PromoteShare p : store.promoteShares.values()) {
            if (p.userId.equals(promoterId)) {
                return p.id;
            }
        }
        return null;
    }

    /** The name a promoter is shown with: the real name, else the nickname. */
    static String displayName(Store.User u) {
        return u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickName;
    }
}
