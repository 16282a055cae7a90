// Stand-in backend (stubs/server), not the real service: "Vouchers / coupons" that the
// customer's cash-coupon screens call: the vouchers held (list, usable for an order, detail), a voucher
// on offer, redeeming a code and taking a voucher (free: held at once; with a price: an order for the
// cashier that stays unpaid). The catalogue is seed.json "vouchers" and "redeemCodes"; what a customer
// holds is Store.userVouchers. grant/usableReason are shared with the other voucher and order routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class VoucherRoutes implements Area {

    static final long DAY = 24L * 60 * 60 * 1000;

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("packages/customerVoucher/getCustomerVouchers", Auth.USER, this::held);
        r.get("packages/customerVoucher/v2/getCustomerVouchers", Auth.USER, this::forOrder);
        r.get("packages/customerVoucher/getCustomerVoucherDetail", Auth.USER, this::heldDetail);
        r.get("packages/customerVoucher/getCanUseVoucherDetail", Auth.OPTIONAL, this::offered);
        r.get("packages/voucher/getVoucherDetail", Auth.USER, this::voucherDetail);
        r.post("packages/dispatchVoucherSetting/redeemVoucher", Auth.USER, this::redeem);
        r.post("packages/customerVoucher/takeVouchers", Auth.USER, this::take);
    }

    /** Query customerId, packagesId (optional) -> List<PackageCashCouponEntity>: the vouchers the
     *  customer holds, newest first; with a package, usable only when the voucher applies to it. */
    private Object held(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        String packageId = req.query("packagesId");
        JsonObject pkg = packageId == null || packageId.isEmpty() ? null : Packages.get(store, packageId);
        List<JsonObject> out = new ArrayList<>();
        for (Store.UserVoucher uv : mine(userId)) {
            JsonObject v = get(store, uv.voucherId);
            boolean usable = usableReason(store, uv, pkg, -1) == null;
            out.add(cashCoupon(req, v, uv, usable));
        }
        return out;
    }

    /** Query customerId, actuallyOrderAmount, businessType, packagesId -> List<VouchersVO>: the unused
     *  vouchers of that business; isAvailable 1 when the voucher can pay part of this order. */
    private Object forOrder(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        String businessType = req.query("businessType");
        String packageId = req.query("packagesId");
        JsonObject pkg = packageId == null || packageId.isEmpty() ? null : Packages.find(store, packageId);
        double amount = amount(req.query("actuallyOrderAmount"));
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (Store.UserVoucher uv : mine(userId)) {
            JsonObject v = get(store, uv.voucherId);
            if (!"0".equals(uv.status) || uv.endTime <= now
                    || (businessType != null && !businessType.isEmpty() && !businessType.equals(Json.str(v, "businessType")))) {
                continue;
            }
            boolean usable = usableReason(store, uv, pkg, amount) == null;
            out.add(Json.obj("id", uv.id, "vouchName", Json.str(v, "name"), "voucherRemark", Json.str(v, "useRemark"),
                    "frontValue", Packages.text(v.get("frontValue").getAsDouble()), "frontImgs", nonEmpty(images(req, v, "frontImgs")),
                    "endTime", Packages.date(uv.endTime), "isAvailable", usable ? 1 : 0,
                    "useConditionStr", conditionText(v)));
        }
        return out;
    }

    /** Query customerId, id (the held voucher) -> PackageCashCouponEntity. */
    private Object heldDetail(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        Store.UserVoucher uv = store.userVouchers.get(req.query("id"));
        if (uv == null || !uv.userId.equals(userId)) {
            throw ApiError.notFound("代金券不存在");
        }
        return cashCoupon(req, get(store, uv.voucherId), uv, usableReason(store, uv, null, -1) == null);
    }

    /** Query id (a voucher on offer) -> PackageCashCouponEntity of the catalogue voucher. */
    private Object offered(Request req) {
        JsonObject v = get(store, req.query("id"));
        return cashCoupon(req, v, null, true);
    }

    /** Header userId, query id (voucher), userVouchersId (the held one, optional) -> VoucherDetailBean. */
    private Object voucherDetail(Request req) {
        String userId = req.ownUserId(req.header("userId"));
        JsonObject v = get(store, req.query("id"));
        String heldId = req.query("userVouchersId");
        Store.UserVoucher uv = null;
        if (heldId != null && !heldId.isEmpty()) {
            uv = store.userVouchers.get(heldId);
            if (uv == null || !uv.userId.equals(userId) || !uv.voucherId.equals(Json.str(v, "id"))) {
                throw ApiError.notFound("代金券不存在");
            }
        } else {
            for (Store.UserVoucher own : mine(userId)) {
                if (own.voucherId.equals(Json.str(v, "id")) && usableReason(store, own, null, -1) == null) {
                    uv = own;
                    break;
                }
            }
        }
        JsonObject o = v.deepCopy();
        for (String key : new String[]{"frontImgs", "imgs", "popImgs", "voucherTakeImgs"}) {
            Json.put(o, key, images(req, v, key));
        }
        o.remove("registerGift");
        o.addProperty("payMoney", Packages.intOf(v, "payMoney", 0));
        o.addProperty("status", true);
        o.addProperty("housekeepingServicesAreaId", Json.str(v, "grantCityAreaId"));
        o.addProperty("housekeepingServicesAreaName", Json.str(v, "grantCityName"));
        o.addProperty("ownStatus", uv == null ? 0 : 1);
        o.addProperty("isAvailable", uv != null && usableReason(store, uv, null, -1) == null ? 1 : 0);
        if (uv != null) {
            o.addProperty("startTime", Packages.date(uv.takeTime));
            o.addProperty("endTime", Packages.date(uv.endTime));
            o.addProperty("takeTimeLimit", Packages.date(uv.takeTime) + "至" + Packages.date(uv.endTime));
            o.addProperty("gmtCreate", Packages.time(uv.takeTime));
        } else {
            o.addProperty("takeTimeLimit", "领取后" + Packages.intOf(v, "effectiveDays", 0) + "天内有效");
        }
        return o;
    }

    /** Body TackVouchersDTO {convertCode, customerId} -> the id of the voucher now held. A code of
     *  seed "redeemCodes" gives its voucher, once per customer. */
    private Object redeem(Request req) {
        String userId = req.ownUserId(req.str("customerId"));
        String code = req.required("convertCode", "请输入兑换码");
        JsonObject entry = null;
        for (JsonElement e : store.seedList("redeemCodes")) {
            if (code.equalsIgnoreCase(Json.str(e.getAsJsonObject(), "code"))) {
                entry = e.getAsJsonObject();
            }
        }
        if (entry == null) {
            throw ApiError.bad("兑换码无效");
        }
        String used = userId + " " + Json.str(entry, "code");
        if (store.redeemedCodes.contains(used)) {
            throw ApiError.bad("该兑换码已兑换");
        }
        store.redeemedCodes.add(used);
        return grant(store, userId, Json.str(entry, "voucherId"), "REDEEM").id;
    }

    /** Body TackVouchersDTO {vouchersId, customerId} -> TakeVouchersVO. A free voucher is held at once
     *  (once per customer); one with a price (payMoney) becomes an order the cashier is asked to pay. */
    private Object take(Request req) {
        String userId = req.ownUserId(req.str("customerId"));
        JsonObject v = get(store, req.str("vouchersId"));
        String voucherId = Json.str(v, "id");
        double price = v.has("payMoney") ? v.get("payMoney").getAsDouble() : 0;
        if (price > 0) {
            String no = store.nextOrderNo("VC");
            Store.VoucherOrder order = new Store.VoucherOrder(no, userId, voucherId, Packages.money(price),
                    System.currentTimeMillis());
            store.voucherOrders.put(no, order);
            store.payables.put(no, order);
            return Json.obj("vouchersId", voucherId, "vouchersNo", no, "vouchersName", Json.str(v, "name"),
                    "needPay", true, "payMoney", order.payMoney);
        }
        for (Store.UserVoucher own : mine(userId)) {
            if (own.voucherId.equals(voucherId)) {
                throw ApiError.bad("您已领取过该代金券");
            }
        }
        Store.UserVoucher uv = grant(store, userId, voucherId, "TAKE");
        return Json.obj("vouchersId", voucherId, "vouchersName", Json.str(v, "name"), "needPay", false,
                "payMoney", 0.0, "id", uv.id);
    }

    // ---- shared ----

    /** The catalogue voucher of an id; 404 when there is none. */
    public static JsonObject get(Store store, String id) {
        if (id != null) {
            for (JsonElement e : store.seedList("vouchers")) {
                if (id.trim().equals(Json.str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw ApiError.notFound("代金券不存在");
    }

    /** Gives the customer a voucher of the catalogue, good for its effectiveDays from now. */
    public static Store.UserVoucher grant(Store store, String userId, String voucherId, String source) {
        JsonObject v = get(store, voucherId);
        long now = System.currentTimeMillis();
        Store.UserVoucher uv = new Store.UserVoucher(store.nextId(), userId, Json.str(v, "id"), source, now,
                now + Packages.intOf(v, "effectiveDays", 0) * DAY);
        store.userVouchers.put(uv.id, uv);
        return uv;
    }

    /** Why the held voucher cannot pay for the package (null: it can). pkg null = any; amount < 0 = no
     *  threshold check. A package voucher (businessType 1) covers the top categories of categoryRange
     *  (empty = every package). */
    public static String usableReason(Store store, Store.UserVoucher uv, JsonObject pkg, double amount) {
        JsonObject v = get(store, uv.voucherId);
        if (!"0".equals(uv.status)) {
            return "代金券已使用";
        }
        if (uv.endTime <= System.currentTimeMillis()) {
            return "代金券已过期";
        }
        if (pkg != null) {
            if (Packages.intOf(v, "businessType", 0) != 1) {
                return "该代金券不适用于套餐";
            }
            JsonArray range = v.has("categoryRange") ? v.getAsJsonArray("categoryRange") : new JsonArray();
            if (range.size() > 0) {
                String top = topCategory(store, Json.str(pkg, "categoryId"));
                boolean covered = false;
                for (JsonElement e : range) {
                    covered |= Json.str(e.getAsJsonObject(), "id").equals(top);
                }
                if (!covered) {
                    return "该代金券不适用于此套餐";
                }
            }
        }
        if (amount >= 0 && Packages.intOf(v, "useCondition", 0) == 1
                && amount < v.get("useConditionMoney").getAsDouble()) {
            return "未达到代金券使用门槛";
        }
        return null;
    }

    /** The customer's vouchers, newest first. */
    static List<Store.UserVoucher> mine(Store store, String userId) {
        List<Store.UserVoucher> out = new ArrayList<>();
        for (Store.UserVoucher uv : store.userVouchers.values()) {
            if (uv.userId.equals(userId)) {
                out.add(0, uv);
            }
        }
        return out;
    }

    private List<Store.UserVoucher> mine(String userId) {
        return mine(store, userId);
    }

    /** The top category (seed "categories") a category id belongs to. */
    private static String topCategory(Store store, String categoryId) {
        for (JsonElement e : store.seedList("categories")) {
            JsonObject top = e.getAsJsonObject();
            if (Json.str(top, "id").equals(categoryId)) {
                return categoryId;
            }
            if (top.has("children")) {
                for (JsonElement c : top.getAsJsonArray("children")) {
                    if (Json.str(c.getAsJsonObject(), "id").equals(categoryId)) {
                        return Json.str(top, "id");
                    }
                }
            }
        }
        return categoryId;
    }

    /** PackageCashCouponEntity of a catalogue voucher, as held (uv) or on offer (uv null). */
    private JsonObject cashCoupon(Request req, JsonObject v, Store.UserVoucher uv, boolean usable) {
        JsonObject o = Json.obj("id", uv == null ? Json.str(v, "id") : uv.id, "vouchId", Json.str(v, "id"),
                "vouchName", Json.str(v, "name"), "voucherRemark", Json.str(v, "useRemark"),
                "frontValue", v.get("frontValue").getAsDouble(), "frontImgs", nonEmpty(images(req, v, "frontImgs")),
                "detailImgs", images(req, v, "imgs"), "businessType", Packages.intOf(v, "businessType", 0),
                "isAvailable", usable ? 1 : 0, "effectiveDays", Packages.intOf(v, "effectiveDays", 0));
        if (uv != null) {
            o.addProperty("status", uv.status);
            o.addProperty("startTime", Packages.date(uv.takeTime));
            o.addProperty("endTime", Packages.date(uv.endTime));
        }
        return o;
    }

    private static JsonArray images(Request req, JsonObject v, String key) {
        JsonArray out = new JsonArray();
        if (v.has(key)) {
            for (JsonElement e : v.getAsJsonArray(key)) {
                out.add(req.absolute(e.getAsString()));
            }
        }
        return out;
    }

    /** The app shows the first picture of a list it gets, so an empty list is left out. */
    private static JsonArray nonEmpty(JsonArray a) {
        return a.size() == 0 ? null : a;
    }

    static String conditionText(JsonObject v) {
        if (Packages.intOf(v, "useCondition", 0) == 1) {
            return "满" + Packages.intOf(v, "useConditionMoney", 0) + "元可用";
        }
        return "无门槛";
    }

    private static double amount(String text) {
        if (text == null || text.isEmpty()) {
            return -1;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw ApiError.bad("订单金额有误");
        }
    }
}
