// Stand-in backend (stubs/server), not the real service: "Bills / receipts" and the
// second host's pay-run record of a paid bill. Shops issue the bills (Store.issueReceipt, the back
// office); the customer lists them (unpaid: payStatus 0, paid: 1; an ignored bill leaves both lists),
// reads one, ignores an unpaid one, or asks for WeChat pay parameters, which leave the bill unpaid.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class BillRoutes implements Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("shop-order/page/receipt/listForCustomer", Auth.USER, this::list);
        r.get("shop-order/page/receipt/info/{receiptNo}", Auth.USER, this::info);
        r.post("shop-order/page/receipt/ignore/{receiptNo}", Auth.USER, this::ignore);
        r.post("shop-order/page/receipt/appletWinxinReceiptPay", Auth.USER, this::wxPay);
        r.post(Router.DOUYIN + "addPayRunPaymentOrder", Auth.NONE, this::payRun);
    }

    /** Query {customerId, page, pageSize, payStatus} -> BillInfoEntity {records}, the newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        int payStatus = req.queryInt("payStatus", 0);
        List<Store.Receipt> mine = new ArrayList<>();
        for (Store.Receipt r : store.receipts.values()) {
            if (r.userId.equals(userId) && !r.ignored && r.payStatus == payStatus) {
                mine.add(0, r);
            }
        }
        List<JsonObject> records = new ArrayList<>();
        for (Store.Receipt r : DemandRoutes.page(mine, req.queryInt("page", 1), req.queryInt("pageSize", 10))) {
            JsonObject category = category(r.categoryId);
            records.add(Json.obj("receiptNo", r.receiptNo, "categoryName", Json.str(category, "name"),
                    "categoryImage", req.absolute(Json.str(category, "icon")), "receiptAmount", r.amount,
                    "shouldPayTime", r.shouldPayTime));
        }
        return Json.obj("records", records);
    }

    /** Path receiptNo -> ReceiptInfoDTO. */
    private Object info(Request req) {
        Store.Receipt r = own(req.param("receiptNo"), req.user().userId);
        JsonObject category = category(r.categoryId);
        JsonObject shop = CollectionRoutes.shop(store, r.shopId);
        Store.Address home = null;
        for (Store.Address a : store.addresses.values()) {
            if (a.userId.equals(r.userId) && (home == null || Integer.valueOf(1).equals(a.isDefault))) {
                home = a;
            }
        }
        return Json.obj("receiptNo", r.receiptNo, "receiptType", "服务费", "categoryId", r.categoryId,
                "categoryName", Json.str(category, "name"), "categoryImage", req.absolute(Json.str(category, "icon")),
                "receiptAmount", r.amount, "payStatus", r.payStatus, "shouldPayTime", r.shouldPayTime,
                "shopName", shop == null ? null : Json.str(shop, "shopName"),
                "shopMemberAddress", home == null ? null : home.address + (home.detail == null ? "" : home.detail),
                "customerWechatName", req.user().nickName, "remark", r.remark);
    }

    /** Path receiptNo, empty body -> String. */
    private Object ignore(Request req) {
        Store.Receipt r = own(req.param("receiptNo"), req.user().userId);
        if (r.payStatus != 0) {
            throw ApiError.bad("账单已支付，无需忽略");
        }
        if (r.ignored) {
            throw ApiError.bad("账单已忽略");
        }
        r.ignored = true;
        return null;
    }

    /** Body ReceiptPayInfoRequest {appId, channel, receiptAmount, receiptNo, userId} -> WxPayJsonEntity.
     *  The bill stays unpaid: payment is confirmed by WeChat, never by this answer. */
    private Object wxPay(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Store.Receipt r = own(Json.str(b, "receiptNo"), userId);
        if (r.payStatus != 0) {
            throw ApiError.bad("账单已支付");
        }
        if (r.ignored) {
            throw ApiError.bad("账单已忽略");
        }
        Double amount = Json.number(b, "receiptAmount");
        if (amount == null || Math.abs(amount - r.amount) > 0.005) {
            throw ApiError.bad("支付金额与账单金额不符");
        }
        String appId = Json.str(b, "appId");
        if (appId == null || appId.isEmpty()) {
            throw ApiError.bad("缺少appId");
        }
        String[] p = prepay();
        r.prepayId = p[0];
        return Json.obj("appId", appId, "partnerId", partnerId(), "prepayId", p[0], "packageValue", "Sign=WXPay",
                "nonceStr", p[1], "timeStamp", p[2],
                "sign", sign(appId, partnerId(), p[0], "Sign=WXPay", p[1], p[2]));
    }

    /** Body AddPayRunPaymentOrderInfo of a paid bill -> the id of its pay-run entry (one per bill). */
    private Object payRun(Request req) {
        JsonObject b = req.bodyObject();
        String receiptNo = req.required("receiptNo", "缺少账单编号");
        Store.Receipt r = store.receipts.get(receiptNo);
        if (r == null) {
            throw ApiError.notFound("账单不存在");
        }
        if (r.payStatus != 1) {
            throw ApiError.bad("账单未支付");
        }
        Double amount = Json.number(b, "receiptAmount");
        if (amount == null || Math.abs(amount - r.amount) > 0.005) {
            throw ApiError.bad("金额与账单金额不符");
        }
        JsonObject entry = store.payRunOrders.get(receiptNo);
        if (entry == null) {
            entry = b.deepCopy();
            entry.addProperty("id", store.nextId());
            store.payRunOrders.put(receiptNo, entry);
        }
        return Json.str(entry, "id");
    }

    // ---- helpers ----

    private Store.Receipt own(String receiptNo, String userId) {
        Store.Receipt r = receiptNo == null ? null : store.receipts.get(receiptNo);
        if (r == null || !r.userId.equals(userId)) {
            throw ApiError.notFound("账单不存在");
        }
        return r;
    }

    /** The seed category (first or second level) with the id; a child takes its parent's icon. */
    JsonObject category(int id) {
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(id).equals(Json.str(c, "id"))) {
                return c;
            }
            if (c.has("children")) {
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    if (String.valueOf(id).equals(Json.str(ce.getAsJsonObject(), "id"))) {
                        return Json.obj("id", id, "name", Json.str(ce.getAsJsonObject(), "name"),
                                "icon", Json.str(c, "icon"));
                    }
                }
            }
        }
        return new JsonObject();
    }

    /** The stand-in merchant number WeChat pay parameters are made out for (setting sgay.stub.wxPartnerId). */
    static String partnerId() {
        return System.getProperty("sgay.stub.wxPartnerId", "1900000000");
    }

    /** {prepay id, nonce, time stamp in seconds} of a new, never paid, prepay order. */
    static String[] prepay() {
        return new String[]{"wx" + hex(14), hex(16), Long.toString(System.currentTimeMillis() / 1000)};
    }

    /** MD5 over the pay fields, as WeChat's app pay signs them (key=value joined by "&"). */
    static String sign(String appId, String partnerId, String prepayId, String packageValue, String nonce, String timeStamp) {
        String text = "appid=" + appId + "&noncestr=" + nonce + "&package=" + packageValue + "&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timeStamp;
        return FileRoutes.md5(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
