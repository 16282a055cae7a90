// Stand-in backend (stubs/server), not the real service: "Mall: orders", the customer's
// own orders after placing (MallOrderRoutes places them): list by status or awaiting review, detail, delete
// a closed or finished order, confirm receipt, extend the receipt deadline once, and review the goods
// of a finished order ("Mall: reviews", batchAddEvaluate). An unpaid order closes when its half hour
// to pay is over; a received order not confirmed by its deadline (10 days after shipping, plus the
// days added) is taken as received.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MallOrderListRoutes implements Area {

    static final long PAY_WINDOW_MS = 30L * 60 * 1000;
    static final long RECEIVE_WINDOW_MS = 10L * 24 * 60 * 60 * 1000;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final Map<String, String> STATUS_DESC = new LinkedHashMap<>();

    static {
        STATUS_DESC.put("UNPAID", "待付款");
        STATUS_DESC.put("GROUP_DOING", "拼团中");
        STATUS_DESC.put("GROUP_FAILED", "拼团失败");
        STATUS_DESC.put("WAIT_DELIVERY", "待发货");
        STATUS_DESC.put("WAIT_RECEIVED", "待收货");
        STATUS_DESC.put("FINISH", "已完成");
        STATUS_DESC.put("CLOSE", "已关闭");
        STATUS_DESC.put("REFUND_AFTER_SALES", "售后中");
    }

    private Store store;

    /** For areas that show orders too. */
    void use(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("market/orderInfo/v1/queryOrders", Auth.USER, this::list);
        r.get("market/orderInfo/v1/querySingleOrdersDetail", Auth.USER, this::detail);
        r.post("market/orderInfo/v1/deleteOrders", Auth.USER, this::delete);
        r.post("market/orderInfo/orderConfirmReceive", Auth.USER, this::confirmReceive);
        r.post("market/orderInfo/delayReceived", Auth.USER, this::delay);
        r.post("market/evaluate/batchAddEvaluate", Auth.USER, this::review);
    }

    /** Query {customerId, orderStatus, evaluateStatus, pageNo, pageSize} -> ShopOrderListResponse, newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        String status = req.query("orderStatus");
        String evaluateStatus = req.query("evaluateStatus");
        List<Store.MallOrder> mine = new ArrayList<>();
        for (Store.MallOrder o : store.mallOrders.values()) {
            if (!o.userId.equals(userId) || o.deleted) {
                continue;
            }
            expire(o);
            if ((MallRoutes.empty(status) || status.equals(o.orderStatus))
                    && (MallRoutes.empty(evaluateStatus) || evaluateStatus.equals(evaluateStatus(o)))) {
                mine.add(o);
            }
        }
        mine.sort((x, y) -> Long.compare(y.createTime, x.createTime));
        JsonArray content = new JsonArray();
        for (Store.MallOrder o : MallRoutes.page(mine, Math.max(1, req.queryInt("pageNo", 1)),
                Math.max(1, req.queryInt("pageSize", 20)))) {
            content.add(entity(req, o));
        }
        return Json.obj("content", content);
    }

    /** Query orderNo -> ShopOrderDetailEntity. */
    private Object detail(Request req) {
        return entity(req, own(req.query("orderNo"), req.user().userId));
    }

    /** Body ShopOrderOperateRequest {orderNo} -> Boolean: a closed or finished order leaves the list. */
    private Object delete(Request req) {
        Store.MallOrder o = own(req.str("orderNo"), req.user().userId);
        if (!"CLOSE".equals(o.orderStatus) && !"FINISH".equals(o.orderStatus)) {
            throw ApiError.bad("订单未完成或未关闭，不能删除");
        }
        o.deleted = true;
        return true;
    }

    /** Body {orderNo} -> CommonResponse: a shipped order is received and awaits its review. */
    private Object confirmReceive(Request req) {
        Store.MallOrder o = own(req.str("orderNo"), req.user().userId);
        if (!"WAIT_RECEIVED".equals(o.orderStatus)) {
            throw ApiError.bad("订单不是待收货状态");
        }
        receive(o, System.currentTimeMillis());
        return Json.obj("userId", o.userId);
    }

    /** Body {orderNo, days} -> CommonResponse: the receipt deadline moves by 3, 5 or 7 days, once. */
    private Object delay(Request req) {
        Store.MallOrder o = own(req.str("orderNo"), req.user().userId);
        if (!"WAIT_RECEIVED".equals(o.orderStatus)) {
            throw ApiError.bad("订单不是待收货状态");
        }
        Store.MallOrderProgress p = store.mallProgress(o.orderNo);
        if (p.delayDays > 0) {
            throw ApiError.bad("已延长过收货时间");
        }
        Integer days = Json.integer(req.bodyObject(), "days");
        if (days == null || (days != 3 && days != 5 && days != 7)) {
            throw ApiError.bad("延长天数只能是3、5或7天");
        }
        p.delayDays = days;
        return Json.obj("userId", o.userId);
    }

    /** Body List<GoodsAddCommentRequest> -> Boolean: each goods line of a received order is reviewed once. */
    private Object review(Request req) {
        String userId = req.user().userId;
        JsonElement body = req.body();
        JsonArray items = body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (items.size() == 0) {
            throw ApiError.bad("请选择要评价的商品");
        }
        List<Store.GoodsComment> made = new ArrayList<>();
        Set<String> lines = new HashSet<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            Store.MallOrder o = own(Json.str(it, "orderNo"), userId);
            if (!"FINISH".equals(o.orderStatus)) {
                throw ApiError.bad("确认收货后才能评价");
            }
            Store.MallOrderLine line = line(o, Json.str(it, "orderDetailId"));
            if (reviewOf(line.orderDetailId) != null || !lines.add(line.orderDetailId)) {
                throw ApiError.bad("该商品已评价");
            }
            // the rating bar sends whole stars as "4.0"
            String level = Json.str(it, "goodsScoreLevel");
            double score = level == null || !level.matches("\\d+(\\.\\d+)?") ? 0 : Double.parseDouble(level);
            if (score < 1 || score > 5) {
                throw ApiError.bad("请为商品打分");
            }
            Store.GoodsComment c = new Store.GoodsComment("EV" + store.nextId(), line.goodsId, userId, now);
            Store.User u = req.user();
            c.customerName = MallOrderRoutes.displayName(u, o.operateUserName);
            c.customerImg = u.avatarUrl;
            c.specificationId = line.specificationId;
            c.specification = line.specification;
            c.goodsScoreLevel = String.valueOf(Math.round(score));
            c.evaluateContent = Json.str(it, "evaluateContent");
            if (it.has("imgUrls") && it.get("imgUrls").isJsonArray()) {
                for (JsonElement img : it.getAsJsonArray("imgUrls")) {
                    if (!MallRoutes.empty(img.getAsString())) {
                        c.imgUrls.add(img.getAsString());
                    }
                }
            }
            c.anonymous = Integer.valueOf(1).equals(Json.integer(it, "anonymousStatus"));
            c.orderNo = o.orderNo;
            c.orderDetailId = line.orderDetailId;
            made.add(c);
        }
        store.goodsComments.addAll(made);
        return true;
    }

    // ---- helpers ----

    /** The caller's (not deleted) order, brought up to date; 404 otherwise. */
    Store.MallOrder own(String orderNo, String userId) {
        Store.MallOrder o = store.mallOrder(orderNo, userId);
        if (o == null) {
            throw ApiError.notFound("订单不存在");
        }
        expire(o);
        return o;
    }

    static Store.MallOrderLine line(Store.MallOrder o, String orderDetailId) {
        for (Store.MallOrderLine l : o.lines) {
            if (l.orderDetailId.equals(orderDetailId)) {
                return l;
            }
        }
        throw ApiError.notFound("订单商品不存在");
    }

    /** Closes an unpaid order past its pay window; takes a shipped order past its deadline as received. */
    private void expire(Store.MallOrder o) {
        long now = System.currentTimeMillis();
        if ("UNPAID".equals(o.orderStatus) && now > o.createTime + PAY_WINDOW_MS) {
            o.orderStatus = "CLOSE";
        } else if ("WAIT_RECEIVED".equals(o.orderStatus) && now > receiveDeadline(o)) {
            receive(o, receiveDeadline(o));
        }
    }

    private void receive(Store.MallOrder o, long when) {
        o.orderStatus = "FINISH";
        store.mallProgress(o.orderNo).receiveTime = when;
    }

    private long receiveDeadline(Store.MallOrder o) {
        Store.MallOrderProgress p = store.mallProgress(o.orderNo);
        long shipped = p.deliverTime != null ? p.deliverTime : o.payTime != null ? o.payTime : o.createTime;
        return shipped + RECEIVE_WINDOW_MS + p.delayDays * DAY_MS;
    }

    private Store.GoodsComment reviewOf(String orderDetailId) {
        for (Store.GoodsComment c : store.goodsComments) {
            if (orderDetailId.equals(c.orderDetailId)) {
                return c;
            }
        }
        return null;
    }

    /** WAIT_EVALUATE for a finished order with a line not reviewed, EVALUATED when all are; else null. */
    private String evaluateStatus(Store.MallOrder o) {
        if (!"FINISH".equals(o.orderStatus)) {
            return null;
        }
        for (Store.MallOrderLine l : o.lines) {
            if (reviewOf(l.orderDetailId) == null) {
                return "WAIT_EVALUATE";
            }
        }
        return "EVALUATED";
    }

    /** ShopOrderDetailEntity. */
    JsonObject entity(Request req, Store.MallOrder o) {
        Store.MallOrderProgress p = store.mallProgress(o.orderNo);
        long now = System.currentTimeMillis();
        JsonArray details = new JsonArray();
        for (Store.MallOrderLine l : o.lines) {
            details.add(lineEntity(req, l));
        }
        String orderLeftTime = null;
        if ("UNPAID".equals(o.orderStatus)) {
            long left = Math.max(0, o.createTime + PAY_WINDOW_MS - now) / 1000;
            orderLeftTime = String.format("%d分%02d秒", left / 60, left % 60);
        }
        String receiveLeftTime = null;
        if ("WAIT_RECEIVED".equals(o.orderStatus)) {
            long left = Math.max(0, receiveDeadline(o) - now) / (60 * 60 * 1000);
            receiveLeftTime = "还剩" + left / 24 + "天" + left % 24 + "小时自动确认收货";
        }
        return Json.obj("orderNo", o.orderNo, "orderStatus", o.orderStatus,
                "orderStatusDesc", STATUS_DESC.get(o.orderStatus), "evaluateStatus", evaluateStatus(o),
                "delayReceivedStatus", p.delayDays > 0 ? "DELAY_RECEIVED" : null,
                "delayRemarkContent", p.delayDays > 0 ? "已延长" + p.delayDays + "天" : null,
                "groupFoundId", o.groupFoundId, "gmtCreate", MallRoutes.time(o.createTime),
                "payTime", o.payTime == null ? null : MallRoutes.time(o.payTime),
                "payWay", o.payTime == null ? null : o.payWay == null ? 0 : o.payWay,
                "earliestSendTime", p.deliverTime == null ? null : MallRoutes.time(p.deliverTime),
                "receiveTime", p.receiveTime == null ? null : MallRoutes.time(p.receiveTime),
                "orderLeftTime", orderLeftTime, "orderReceiveLeftTime", receiveLeftTime,
                "customerName", o.customerName, "customerPhone", o.customerPhone,
                "customerAddress", o.customerAddress, "customerDetailAddress", o.customerDetailAddress,
                "actuallyOrderAmount", o.actuallyPayPrice,
                "preSubVoucherActuallyOrderAmount", o.preSubVoucherActuallyOrderAmount,
                "expressAmount", o.expressAmount, "voucherDiscountAmount", o.voucherDiscountAmount,
                "actuallyPayPrice", o.actuallyPayPrice, "details", details, "deliveryInfo", new JsonArray());
    }

    /** The latest after-sales request on an order line, or null. */
    static Store.AfterSale latestAfterSale(Store store, String orderDetailId) {
        Store.AfterSale last = null;
        for (Store.AfterSale a : store.afterSales.values()) {
            if (a.orderDetailIds.contains(orderDetailId)) {
                last = a;
            }
        }
        return last;
    }

    /** ShopOrderGoodsDetailEntity of one line, with its review and its latest after-sales request. */
    JsonObject lineEntity(Request req, Store.MallOrderLine l) {
        Store.GoodsComment c = reviewOf(l.orderDetailId);
        Store.AfterSale a = latestAfterSale(store, l.orderDetailId);
        JsonObject out = Json.obj("orderDetailId", l.orderDetailId, "goodsId", l.goodsId, "goodsName", l.goodsName,
                "productName", l.goodsName, "specificationId", l.specificationId, "specification", l.specification,
                "productImageUrl", req.absolute(l.productImageUrl), "supplierName", l.supplierName,
                "categoryName", l.categoryName, "num", l.num, "salesSinglePrice", l.salesSinglePrice,
                "actuallySinglePayPrice", l.actuallySinglePayPrice, "actuallyPayAmount", l.actuallyPayAmount,
                "evaluateStatus", c == null ? 0 : 1, "evaluateId", c == null ? null : c.id);
        if (a != null) {
            Json.put(out, "afterSalesId", a.afterSalesId);
            Json.put(out, "afterSalesStatus", a.status);
            Json.put(out, "afterSalesStatusDesc", AfterSalesRoutes.desc(a.status));
            Json.put(out, "refundStatus", AfterSalesRoutes.refundStatus(a));
            Json.put(out, "refundAmount", a.refundMoney);
        }
        return out;
    }
}
