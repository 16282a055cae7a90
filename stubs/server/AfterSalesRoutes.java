// Stand-in backend (stubs/server), not the real service: "Mall: after-sales". A customer
// asks for a refund, a return or an exchange of lines of a paid mall order (an order not yet shipped
// may only be refunded), with a reason, a note and photos, for at most what those lines cost; the
// order is then "in after-sales". While the shop (absent here: no one audits) has not answered, the
// request may be changed or cancelled (the order goes back to its former status). Once the shop has
// agreed to a return or exchange, the customer sends the goods back with an express number.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AfterSalesRoutes implements Area {

    /** How long the shop has to answer a request. */
    static final long AUDIT_WINDOW_MS = 3L * 24 * 60 * 60 * 1000;
    private static final List<String> TYPES = Arrays.asList("ONLY_REFUND_MONEY", "REFUND_MONEY_AND_GOODS", "EXCHANGE_GOODS");
    private static final List<String> OPEN = Arrays.asList("WAIT_DELIVERY", "WAIT_RECEIVED", "FINISH", "REFUND_AFTER_SALES");

    private Store store;
    private final MallOrderListRoutes orders = new MallOrderListRoutes();

    @Override
    public void register(Router r) {
        store = r.store();
        orders.use(store);
        r.get("market/orderInfo/v1/queryDetailInfo", Auth.USER, this::line);
        r.post("market/afterSales/applyAfterSales", Auth.USER, this::apply);
        r.post("market/afterSales/customerUpdateAfterSales", Auth.USER, this::update);
        r.get("market/afterSales/getAfterSalesInfo", Auth.USER, this::info);
        r.get("market/afterSales/getOrderAfterSalesInfo", Auth.USER, this::orderInfo);
        r.post("market/afterSales/cancelAfterSalesApply", Auth.USER, this::cancel);
        r.post("market/afterSales/commitAfterSalesInfo", Auth.USER, this::sendBack);
        r.get("market/afterSales/v1/queryOrderAfterSales", Auth.USER, this::list);
    }

    /** Query orderDetailId -> ShopOrderGoodsDetailEntity of one of the caller's order lines. */
    private Object line(Request req) {
        String id = req.query("orderDetailId");
        for (Store.MallOrder o : store.mallOrders.values()) {
            if (o.userId.equals(req.user().userId) && !o.deleted) {
                for (Store.MallOrderLine l : o.lines) {
                    if (l.orderDetailId.equals(id)) {
                        return orders.lineEntity(req, l);
                    }
                }
            }
        }
        throw ApiError.notFound("订单商品不存在");
    }

    /** Body ApplyAfterSalesParams {applyParams {orderNo, orderDetailId[], serviceType, refundMoney, ...}} -> ApplyAfterSalesVO. */
    private Object apply(Request req) {
        JsonObject p = params(req);
        Store.MallOrder o = orders.own(Json.str(p, "orderNo"), req.user().userId);
        if (!OPEN.contains(o.orderStatus)) {
            throw ApiError.bad("当前订单状态不能申请售后");
        }
        String type = Json.str(p, "serviceType");
        if (!TYPES.contains(type)) {
            throw ApiError.bad("请选择售后类型");
        }
        if ("WAIT_DELIVERY".equals(o.orderStatus) && !"ONLY_REFUND_MONEY".equals(type)) {
            throw ApiError.bad("订单未发货，只能申请仅退款");
        }
        List<String> lineIds = new ArrayList<>();
        if (p.has("orderDetailId") && p.get("orderDetailId").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("orderDetailId")) {
                lineIds.add(e.getAsString());
            }
        }
        if (lineIds.isEmpty()) {
            throw ApiError.bad("请选择售后商品");
        }
        for (String id : lineIds) {
            MallOrderListRoutes.line(o, id);
            Store.AfterSale open = MallOrderListRoutes.latestAfterSale(store, id);
            if (open != null && "AFTER_SALES_DOING".equals(open.status)) {
                throw ApiError.bad("该商品售后处理中，请勿重复申请");
            }
        }
        Store.AfterSale a = store.newAfterSale(o.orderNo, o.userId);
        a.orderDetailIds.addAll(lineIds);
        a.type = type;
        fill(a, o, p);
        a.orderStatusBefore = "REFUND_AFTER_SALES".equals(o.orderStatus) ? previous(o) : o.orderStatus;
        o.orderStatus = "REFUND_AFTER_SALES";
        return Json.obj("afterSalesId", a.afterSalesId);
    }

    /** Body ApplyAfterSalesParams {afterSalesId, applyParams} -> String: changes a request the shop has not answered. */
    private Object update(Request req) {
        Store.AfterSale a = own(req.str("afterSalesId"), req.user().userId);
        if (!"AFTER_SALES_DOING".equals(a.status) || a.auditStatus != 0) {
            throw ApiError.bad("商家已处理该申请，不能修改");
        }
        fill(a, orders.own(a.orderNo, a.userId), params(req));
        return a.afterSalesId;
    }

    /** Reason, note, photos and amount of a request, checked. */
    private void fill(Store.AfterSale a, Store.MallOrder o, JsonObject p) {
        String reason = Json.str(p, "customerApplicationReason");
        if (MallRoutes.empty(reason)) {
            throw ApiError.bad("请选择售后原因");
        }
        double most = 0;
        for (String id : a.orderDetailIds) {
            most += MallOrderListRoutes.line(o, id).actuallyPayAmount;
        }
        if (a.orderDetailIds.size() == o.lines.size()) {
            most = o.actuallyPayPrice; // the whole order: its express too
        }
        double money = 0;
        if (!"EXCHANGE_GOODS".equals(a.type)) {
            String sent = Json.str(p, "refundMoney");
            try {
                money = sent == null ? 0 : Double.parseDouble(sent);
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (money <= 0) {
                throw ApiError.bad("售后金额需要大于0");
            }
            if (MallRoutes.round(money) > MallRoutes.round(most)) {
                throw ApiError.bad("退款金额不能超过实付金额");
            }
        }
        List<String> images = new ArrayList<>();
        if (p.has("images") && p.get("images").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("images")) {
                if (!MallRoutes.empty(e.getAsString())) {
                    images.add(e.getAsString());
                }
            }
        }
        if (images.size() > 6) {
            throw ApiError.bad("最多上传6张图片");
        }
        a.reason = reason;
        a.description = Json.str(p, "supplementaryDescription");
        a.returnWay = "ONLY_REFUND_MONEY".equals(a.type) ? null : Json.str(p, "returnWay");
        a.refundMoney = MallRoutes.round(money);
        a.images = images;
    }

    /** Query afterSalesId -> GetOrderAfterSalesInfoVO. */
    private Object info(Request req) {
        return entity(req, own(req.query("afterSalesId"), req.user().userId));
    }

    /** Query orderNo -> GetOrderAfterSalesInfoVO of the order's latest request. */
    private Object orderInfo(Request req) {
        Store.MallOrder o = orders.own(req.query("orderNo"), req.user().userId);
        Store.AfterSale last = null;
        for (Store.AfterSale a : store.afterSales.values()) {
            if (a.orderNo.equals(o.orderNo)) {
                last = a;
            }
        }
        if (last == null) {
            throw ApiError.notFound("该订单没有售后申请");
        }
        return entity(req, last);
    }

    /** Body {afterSalesId} -> CancelAfterSalesApplyVO: a request the goods were not sent back for is withdrawn. */
    private Object cancel(Request req) {
        Store.AfterSale a = own(req.str("afterSalesId"), req.user().userId);
        if (!"AFTER_SALES_DOING".equals(a.status) || a.auditStatus == 2 || a.sort > 1) {
            throw ApiError.bad("当前售后状态不能撤销");
        }
        a.status = "AFTER_SALES_CANCEL";
        Store.MallOrder o = store.mallOrders.get(a.orderNo);
        if (!doing(o.orderNo)) {
            o.orderStatus = a.orderStatusBefore;
        }
        return Json.obj("afterSalesId", a.afterSalesId, "cancelAfterSalesApplyResult", true);
    }

    /** Body {afterSalesId, expressName, expressNo} -> CommitAfterSalesInfoVO: the goods go back to the shop. */
    private Object sendBack(Request req) {
        Store.AfterSale a = own(req.str("afterSalesId"), req.user().userId);
        if ("ONLY_REFUND_MONEY".equals(a.type) || !"AFTER_SALES_DOING".equals(a.status) || a.auditStatus != 1
                || a.sort != 1) {
            throw ApiError.bad("当前售后状态不需要寄回商品");
        }
        String no = req.str("expressNo");
        String name = req.str("expressName");
        if (MallRoutes.empty(no) || MallRoutes.empty(name)) {
            throw ApiError.bad("请填写物流公司和单号");
        }
        a.customerExpressName = name.trim();
        a.customerExpressNo = no.trim();
        a.sort = 2;
        return Json.obj("afterSalesId", a.afterSalesId, "commitAfterSalesApplyResult", true);
    }

    /** Query {customerId, pageNo, pageSize} -> ShopOrderAfterSalesListResponse, newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        List<Store.AfterSale> mine = new ArrayList<>();
        for (Store.AfterSale a : store.afterSales.values()) {
            if (a.userId.equals(userId)) {
                mine.add(0, a);
            }
        }
        JsonArray content = new JsonArray();
        for (Store.AfterSale a : MallRoutes.page(mine, Math.max(1, req.queryInt("pageNo", 1)),
                Math.max(1, req.queryInt("pageSize", 20)))) {
            Store.MallOrder o = store.mallOrders.get(a.orderNo);
            JsonArray goods = new JsonArray();
            for (String id : a.orderDetailIds) {
                Store.MallOrderLine l = MallOrderListRoutes.line(o, id);
                goods.add(Json.obj("afterSalesStatusDesc", desc(a.status), "customerAfterSalesType", a.type,
                        "productImageUrl", req.absolute(l.productImageUrl), "goodsName", l.goodsName,
                        "specification", l.specification, "num", l.num, "refundStatus", refundStatus(a),
                        "refundAmount", MallRoutes.money(a.refundMoney), "salesSinglePrice", l.salesSinglePrice,
                        "actuallySinglePayPrice", l.actuallySinglePayPrice));
            }
            content.add(Json.obj("afterSalesId", a.afterSalesId, "orderNo", a.orderNo,
                    "afterSalesAuditStatus", a.auditStatus, "customerAfterSalesType", a.type,
                    "afterSalesStatus", a.status, "gmtCreate", MallRoutes.time(a.createTime),
                    "refundAmount", a.refundMoney, "refundStatus", refundStatus(a),
                    "businessProcessCodeDesc", processCode(a), "businessProcessDesc", processDesc(a),
                    "afterSalesDetails", goods));
        }
        return Json.obj("content", content);
    }

    // ---- helpers ----

    private static JsonObject params(Request req) {
        JsonObject b = req.bodyObject();
        return b.has("applyParams") && b.get("applyParams").isJsonObject() ? b.getAsJsonObject("applyParams") : new JsonObject();
    }

    private Store.AfterSale own(String afterSalesId, String userId) {
        Store.AfterSale a = afterSalesId == null ? null : store.afterSales.get(afterSalesId);
        if (a == null || !a.userId.equals(userId)) {
            throw ApiError.notFound("售后申请不存在");
        }
        return a;
    }


    private boolean doing(String orderNo) {
        for (Store.AfterSale a : store.afterSales.values()) {
            if (a.orderNo.equals(orderNo) && "AFTER_SALES_DOING".equals(a.status)) {
                return true;
            }
        }
        return false;
    }

    /** The status the order had before its first request still open. */
    private String previous(Store.MallOrder o) {
        for (Store.AfterSale a : store.afterSales.values()) {
            if (a.orderNo.equals(o.orderNo) && "AFTER_SALES_DOING".equals(a.status)) {
                return a.orderStatusBefore;
            }
        }
        return o.orderStatus;
    }

    static String desc(String status) {
        switch (status) {
            case "AFTER_SALES_DOING":
                return "售后中";
            case "AFTER_SALES_FINISH":
                return "售后完成";
            case "AFTER_SALES_CANCEL":
                return "售后撤销";
            default:
                return "售后关闭";
        }
    }

    /** 0 no refund yet, 1 refunded. */
    static int refundStatus(Store.AfterSale a) {
        return a.sort >= 4 ? 1 : 0;
    }

    /** The time left to the shop while it has not answered, else the step's name. */
    private static String processCode(Store.AfterSale a) {
        if ("AFTER_SALES_DOING".equals(a.status) && a.auditStatus == 0) {
            long left = Math.max(0, a.createTime + AUDIT_WINDOW_MS - System.currentTimeMillis()) / (60 * 60 * 1000);
            return left / 24 + "天" + left % 24 + "小时";
        }
        return processDesc(a);
    }

    private static String processDesc(Store.AfterSale a) {
        if (!"AFTER_SALES_DOING".equals(a.status)) {
            return desc(a.status);
        }
        if (a.auditStatus == 0) {
            return "等待商家处理";
        }
        if (a.auditStatus == 2) {
            return "商家拒绝了您的申请";
        }
        switch (a.sort) {
            case 1:
                return "ONLY_REFUND_MONEY".equals(a.type) ? "等待退款" : "请寄回商品";
            case 2:
                return "等待商家收货";
            case 3:
                return "商家已收货";
            default:
                return "退款成功";
        }
    }

    private JsonObject entity(Request req, Store.AfterSale a) {
        Store.MallOrder o = store.mallOrders.get(a.orderNo);
        JsonArray details = new JsonArray();
        for (String id : a.orderDetailIds) {
            details.add(orders.lineEntity(req, MallOrderListRoutes.line(o, id)));
        }
        JsonArray flows = new JsonArray();
        for (int s = a.sort; s >= 1; s--) {
            flows.add(Json.obj("sort", s));
        }
        JsonObject address = null;
        String shopId = o.lines.get(0).shopId;
        for (JsonElement e : store.seedList("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("shopId").getAsString().equals(shopId)) {
                address = Json.obj("receiveName", Json.str(shop, "shopName"), "receivePhone", Json.str(shop, "phone"),
                        "receiveAddress", Json.str(shop, "address"), "receiveDetailAddress", Json.str(shop, "additionalAddress"));
            }
        }
        JsonArray images = new JsonArray();
        for (String u : a.images) {
            images.add(req.absolute(u));
        }
        return Json.obj("afterSalesId", a.afterSalesId, "orderNo", a.orderNo, "orderStatus", o.orderStatus, "afterSalesStatus", a.status,
                "afterSalesAuditStatus", a.auditStatus, "customerAfterSalesType", a.type,
                "businessProcessCodeDesc", processCode(a), "refundReason", a.reason,
                "supplementaryDescription", a.description, "returnWay", a.returnWay, "refundMoney", a.refundMoney,
                "images", images, "customerFillExpressName", a.customerExpressName,
                "customerFillExpressNo", a.customerExpressNo, "promptAddressInfo", a.auditStatus == 1 ? address : null,
                "flows", flows, "details", details, "sort", a.sort);
    }
}
