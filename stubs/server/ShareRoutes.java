// Stand-in backend (stubs/server), not the real service: "Share records". Before the
// app hands a share to WeChat it records it here and puts the record's id (shareId) into the
// shared link or mini-program path. (A promoter's group invitation, createPromoteShareRecord, is
// served with group buying.)
package server;

import com.google.gson.JsonObject;

public final class ShareRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("microprogram/page/userShare/create", Auth.USER, this::create);
    }

    /** Body UserShareRecordVO -> String, the new share id. */
    private Object create(Request req) {
        return record(req).id;
    }

    private Store.ShareRecord record(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        if (isEmpty(b, "shopId") && isEmpty(b, "goodsId") && isEmpty(b, "skuId")
                && isEmpty(b, "groupFoundId") && isEmpty(b, "promoteGroupGoodsId") && isEmpty(b, "promotionId")) {
            throw ApiError.bad("分享内容不能为空");
        }
        return store.addShareRecord(userId, b.deepCopy());
    }

    private static boolean isEmpty(JsonObject b, String key) {
        String v = Json.str(b, key);
        return v == null || v.isEmpty();
    }
}
