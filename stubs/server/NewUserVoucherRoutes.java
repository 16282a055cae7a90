// Stand-in backend (stubs/server), not the real service: the new-user vouchers of the home page's
// pop-up ("Vouchers / coupons": userRegisterVoucherPop, ...PopClose, ...PopList, userTakeVoucher).
// The gifts are the catalogue vouchers marked registerGift (seed.json "vouchers"); taking one grants it
// through VoucherRoutes.grant. The pop-up asks the user to take the gifts (isShow 1) while some are not
// held, then points once to the user's own vouchers (isShow 2); a closed pop-up of a kind stays closed
// (Store.voucherPopClosed).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NewUserVoucherRoutes implements Area {

    /** The gift setting a voucher is sent under (sendVouchersId). */
    private static final String SEND_PREFIX = "NU";

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("packages/newUserVoucherSetting/userRegisterVoucherPop", Auth.OPTIONAL, this::pop);
        r.post("packages/newUserVoucherSetting/userRegisterVoucherPopClose", Auth.USER, this::close);
        r.get("packages/newUserVoucherSetting/userRegisterVoucherPopList", Auth.USER, this::list);
        r.post("packages/newUserVoucherSetting/userTakeVoucher", Auth.USER, this::take);
    }

    /** Query userId -> UserRegisterVoucherPopVO {isShow, imageUrl}; a guest is shown nothing. */
    private Object pop(Request req) {
        int show = 0;
        String image = null;
        if (req.user != null) {
            String userId = req.ownUserId(req.query("userId"));
            Set<Integer> closed = store.voucherPopClosed.getOrDefault(userId, new HashSet<>());
            List<JsonObject> gifts = gifts(null);
            int held = 0;
            for (JsonObject v : gifts) {
                if (holds(userId, Json.str(v, "id"))) {
                    held++;
                }
                JsonArray imgs = v.has("popImgs") ? v.getAsJsonArray("popImgs") : new JsonArray();
                if (image == null && imgs.size() > 0) {
                    image = req.absolute(imgs.get(0).getAsString());
                }
            }
            if (!gifts.isEmpty()) {
                show = held < gifts.size() ? 1 : 2;
                if (closed.contains(show)) {
                    show = 0;
                }
            }
        }
        return Json.obj("isShow", show, "imageUrl", show == 0 ? null : image);
    }

    /** Body UserRegisterVoucherPopCloseParams {closeShow, userId}: that pop-up is not shown again. */
    private Object close(Request req) {
        String userId = req.ownUserId(req.str("userId"));
        String kind = req.str("closeShow");
        if (!"1".equals(kind) && !"2".equals(kind)) {
            throw ApiError.bad("弹窗类型错误");
        }
        store.voucherPopClosed.computeIfAbsent(userId, k -> new HashSet<>()).add(Integer.valueOf(kind));
        return "";
    }

    /** Query GetVoucherParams {userId, areaId, isShow, pageNo, pageSize} -> VoucherPopVO {content}: the
     *  gifts of the area, ownStatus "1" while the user does not hold it, "2" once held. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : gifts(req.query("areaId"))) {
            String id = Json.str(v, "id");
            List<String> imgs = new ArrayList<>();
            for (JsonElement e : v.has("frontImgs") ? v.getAsJsonArray("frontImgs") : new JsonArray()) {
                imgs.add(req.absolute(e.getAsString()));
            }
            rows.add(Json.obj("vouchId", id, "sendVouchersId", SEND_PREFIX + id, "vouchName", Json.str(v, "name"),
                    "voucherRemark", Json.str(v, "useRemark"),
                    "frontValue", Packages.text(Json.number(v, "frontValue")), "frontImgs", imgs,
                    "takeTimeLimit", "领取后" + Packages.intOf(v, "effectiveDays", 0) + "天内有效",
                    "businessType", String.valueOf(Packages.intOf(v, "businessType", 0)),
                    "ownStatus", holds(userId, id) ? "2" : "1",
                    "useAddressZoneName", Json.str(v, "grantCityName"),
                    "categoryRange", v.has("categoryRange") ? v.getAsJsonArray("categoryRange") : new JsonArray()));
        }
        int pageSize = req.queryInt("pageSize", 10);
        return Json.obj("content", HomeRoutes.page(rows, req.queryInt("pageNo", 1), pageSize));
    }

    /** Body TakeVouchersParams {customerId, vouchersId, sendVouchersId, type} -> TakeVouchersVO: the
     *  gift is granted once per user. */
    private Object take(Request req) {
        String userId = req.ownUserId(req.str("customerId"));
        JsonObject v = VoucherRoutes.get(store, req.str("vouchersId"));
        String id = Json.str(v, "id");
        if (!Boolean.TRUE.equals(Json.bool(v, "registerGift")) || !(SEND_PREFIX + id).equals(req.str("sendVouchersId"))) {
            throw ApiError.bad("该代金券不是新人礼券");
        }
        if (holds(userId, id)) {
            throw ApiError.bad("您已领取过该代金券");
        }
        Store.UserVoucher uv = VoucherRoutes.grant(store, userId, id, "NEW_USER_TAKE");
        return Json.obj("vouchersId", id, "vouchersName", Json.str(v, "name"), "needPay", false, "payMoney", 0.0,
                "id", uv.id);
    }

    /** The register gifts granted in the area (null or empty: every area). */
    private List<JsonObject> gifts(String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Boolean.TRUE.equals(Json.bool(v, "registerGift"))
                    && Packages.inArea(Json.str(v, "grantCityAreaId"), areaId)) {
                out.add(v);
            }
        }
        return out;
    }

    private boolean holds(String userId, String voucherId) {
        for (Store.UserVoucher uv : store.userVouchers.values()) {
            if (uv.userId.equals(userId) && uv.voucherId.equals(voucherId)) {
                return true;
            }
        }
        return false;
    }
}
