// Stand-in backend (stubs/server), not the real service: "Mall: orders", the part that
// prices and places an order. Each line is priced at its spec's selling price, or its group price when
// it joins a group, or its promote price when it comes through a promoter's share of a promoted goods;
// the order pays express unless its goods come to mallExpress.freeAbove; a mall voucher of the
// customer's (businessType 2, unused, not expired, its threshold met) takes its value off the goods.
// placeOrders checks the amount the customer saw, keeps the order UNPAID with its goods, prices and
// address, uses the voucher, removes the bought cart lines and adds the customer to the group joined.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class MallOrderRoutes implements Area {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("market/orderInfo/v1/calculateOrder", Auth.USER, this::calculate);
        r.post("market/orderInfo/v1/placeOrders", Auth.USER, this::place);
    }

    /** One priced line. */
    private static final class Line {
        JsonObject goods;
        JsonObject spec;
        int num;
        double sellingPrice;
        double unitPrice;
        JsonObject params;
    }

    /** The priced order. */
    private static final class Priced {
        final List<Line> lines = new ArrayList<>();
        double salesTotal;
        double discount;
        double express;
        double preSubVoucher;
        double voucherDiscount;
        double pay;
        Store.GroupFound group;
    }

    /** Header userId, body CalculateRequest -> CalculateOrderVO (amounts as text). */
    private Object calculate(Request req) {
        String userId = req.ownUserId(req.header("userId"));
        JsonObject b = req.bodyObject();
        Priced p = price(userId, list(b, "calculateOrderParams"), Json.str(b, "userVouchersId"));
        return Json.obj("salesTotalAmount", MallRoutes.money(p.salesTotal),
                "discountAmount", MallRoutes.money(p.discount),
                "expressTotalAmount", MallRoutes.money(p.express),
                "preSubVoucherActuallyOrderAmount", MallRoutes.money(p.preSubVoucher),
                "voucherDiscountAmount", p.voucherDiscount == 0 ? "0" : MallRoutes.money(p.voucherDiscount),
                "actuallyPayPrice", MallRoutes.money(p.pay));
    }

    /** Header userId, body PlaceOrderParams -> PlaceOrdersVO. */
    private Object place(Request req) {
        String userId = req.ownUserId(req.header("userId"));
        JsonObject b = req.bodyObject();
        JsonObject customer = b.has("customerParams") && b.get("customerParams").isJsonObject()
                ? b.getAsJsonObject("customerParams") : new JsonObject();
        if (MallRoutes.empty(Json.str(customer, "customerName"))) {
            throw ApiError.bad("请填写联系人");
        }
        String phone = Json.str(customer, "customerPhone");
        if (phone == null || !MOBILE.matcher(phone.trim()).matches()) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        if (MallRoutes.empty(Json.str(customer, "customerAddress"))) {
            throw ApiError.bad("请选择收货地址");
        }
        JsonArray details = list(b, "detailParams");
        if (details.size() == 0) {
            throw ApiError.bad("请选择商品");
        }
        String userVouchersId = Json.str(b, "userVouchersId");
        Priced p = price(userId, details, userVouchersId);
        String seen = Json.str(b, "actuallyPayPrice");
        if (seen != null && Math.abs(Double.parseDouble(seen) - p.pay) > 0.005) {
            throw ApiError.bad("订单金额有变化，请重新确认订单");
        }

        long now = System.currentTimeMillis();
        String orderNo = "M" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now)) + store.nextId();
        Store.MallOrder o = new Store.MallOrder(orderNo, userId, now);
        o.customerName = Json.str(customer, "customerName").trim();
        o.customerPhone = phone.trim();
        o.customerAreaId = Json.str(customer, "customerAreaId");
        o.customerAddress = Json.str(customer, "customerAddress");
        o.customerDetailAddress = Json.str(customer, "customerDetailAddress");
        o.customerLat = Json.str(customer, "customerLat");
        o.customerLng = Json.str(customer, "customerLng");
        JsonObject operator = b.has("operateUserInfo") && b.get("operateUserInfo").isJsonObject()
                ? b.getAsJsonObject("operateUserInfo") : new JsonObject();
        o.operateUserName = Json.str(operator, "userName");
        o.operateUserImg = Json.str(operator, "userImg");
        o.salesTotalAmount = p.salesTotal;
        o.discountAmount = p.discount;
        o.expressAmount = p.express;
        o.preSubVoucherActuallyOrderAmount = p.preSubVoucher;
        o.voucherDiscountAmount = p.voucherDiscount;
        o.actuallyPayPrice = p.pay;
        o.userVouchersId = p.voucherDiscount > 0 ? userVouchersId : null;
        JsonArray singleOrders = new JsonArray();
        for (Line l : p.lines) {
            Store.MallOrderLine ol = new Store.MallOrderLine(store.nextId(), Json.str(l.goods, "goodsId"), Json.str(l.spec, "id"));
            ol.goodsName = Json.str(l.goods, "goodsName");
            ol.specification = Json.str(l.spec, "specification");
            ol.productImageUrl = Json.str(l.spec, "specImage") != null ? Json.str(l.spec, "specImage") : Json.str(l.goods, "headImage");
            ol.shopId = Json.str(l.goods, "shopId");
            ol.supplierName = MallRoutes.shopName(store, ol.shopId);
            ol.categoryName = categoryName(Json.str(l.goods, "categoryId"));
            ol.num = l.num;
            ol.salesSinglePrice = l.sellingPrice;
            ol.actuallySinglePayPrice = l.unitPrice;
            ol.actuallyPayAmount = MallRoutes.round(l.unitPrice * l.num);
            ol.distributionUserId = Json.str(l.params, "distributionUserId");
            ol.distributionUserType = Json.str(l.params, "distributionUserType");
            ol.userShareRecordId = Json.str(l.params, "userShareRecordId");
            o.lines.add(ol);
            singleOrders.add(Json.obj("productId", ol.orderDetailId));
        }
        if (p.group != null) {
            o.groupFoundId = p.group.id;
            Line l = p.lines.get(0);
            p.group.members.add(new Store.GroupMember(userId, displayName(req.user(), o.operateUserName),
                    req.user().avatarUrl, Json.str(l.spec, "id"), Json.str(l.spec, "specification"), l.num,
                    l.unitPrice, o.lines.get(0).actuallyPayAmount, orderNo, now));
        }
        if (p.pay == 0) {
            // Nothing to pay (the voucher covers it): the order goes straight on.
            o.orderStatus = p.group != null ? "GROUP_DOING" : "WAIT_DELIVERY";
            o.payTime = now;
        }
        store.mallOrders.put(orderNo, o);
        store.payables.put(orderNo, o);
        if (o.userVouchersId != null) {
            store.userVouchers.get(o.userVouchersId).status = "1";
        }
        if (b.has("needCleanShoppingCarIds") && b.get("needCleanShoppingCarIds").isJsonArray()) {
            for (JsonElement id : b.getAsJsonArray("needCleanShoppingCarIds")) {
                Store.CartLine line = store.cartLines.get(id.getAsString());
                if (line != null && line.userId.equals(userId)) {
                    store.cartLines.remove(line.id);
                }
            }
        }
        return Json.obj("orderNo", orderNo, "actuallyTotalPayMoney", p.pay, "singleOrders", singleOrders);
    }

    private Priced price(String userId, JsonArray params, String userVouchersId) {
        Priced p = new Priced();
        Map<String, Integer> perGoods = new HashMap<>();
        for (JsonElement e : params) {
            JsonObject lp = e.getAsJsonObject();
            Line l = new Line();
            l.params = lp;
            l.goods = MallRoutes.goods(store, Json.str(lp, "goodsId"));
            l.spec = MallRoutes.spec(l.goods, Json.str(lp, "specificationId"));
            if (!MallRoutes.onShelf(l.goods)) {
                throw ApiError.bad("商品已下架：" + Json.str(l.goods, "goodsName"));
            }
            Integer num = Json.integer(lp, "num");
            if (num == null || num < 1) {
                throw ApiError.bad("购买数量不正确");
            }
            l.num = num;
            CartRoutes.checkStock(l.spec, num);
            String goodsId = Json.str(l.goods, "goodsId");
            int forGoods = perGoods.getOrDefault(goodsId, 0) + num;
            perGoods.put(goodsId, forGoods);
            Integer limit = Json.integer(l.goods, "purchaseLimits");
            if (limit != null && limit > 0 && forGoods > limit) {
                throw ApiError.bad(Json.str(l.goods, "goodsName") + "每单限购" + limit + "件");
            }
            l.sellingPrice = Json.number(l.spec, "sellingPrice");
            l.unitPrice = l.sellingPrice;
            Integer join = Json.integer(lp, "joinPromoteGroup");
            String groupFoundId = Json.str(lp, "groupFoundId");
            JsonObject promote = l.goods.has("promote") ? l.goods.getAsJsonObject("promote") : null;
            if (join != null && join == 1 && !MallRoutes.empty(groupFoundId)) {
                p.group = joinable(userId, groupFoundId, goodsId);
                l.unitPrice = Json.number(l.spec, "groupPrice");
            } else if (!MallRoutes.empty(Json.str(lp, "userShareRecordId")) && promote != null
                    && Boolean.TRUE.equals(Json.bool(promote, "isPromote")) && Json.number(l.spec, "promotePrice") != null) {
                l.unitPrice = Json.number(l.spec, "promotePrice");
            }
            p.salesTotal += l.sellingPrice * num;
            p.preSubVoucher += l.unitPrice * num;
            p.lines.add(l);
        }
        if (p.group != null && p.lines.size() > 1) {
            throw ApiError.bad("拼团商品请单独下单");
        }
        p.salesTotal = MallRoutes.round(p.salesTotal);
        p.preSubVoucher = MallRoutes.round(p.preSubVoucher);
        p.discount = MallRoutes.round(p.salesTotal - p.preSubVoucher);
        JsonObject express = store.seedObject("mallExpress");
        p.express = p.lines.isEmpty() || p.preSubVoucher >= Json.number(express, "freeAbove") ? 0 : Json.number(express, "fee");
        if (!MallRoutes.empty(userVouchersId)) {
            p.voucherDiscount = voucherDiscount(userId, userVouchersId, MallRoutes.round(p.preSubVoucher + p.express));
        }
        p.pay = MallRoutes.round(p.preSubVoucher + p.express - p.voucherDiscount);
        return p;
    }

    /** The group a customer may join with this goods; 400 when over, full or joined already. */
    private Store.GroupFound joinable(String userId, String groupFoundId, String goodsId) {
        Store.GroupFound f = store.groupFounds.get(groupFoundId);
        if (f == null || !f.goodsId.equals(goodsId)) {
            throw ApiError.notFound("拼团不存在");
        }
        String status = f.status(System.currentTimeMillis());
        if ("GROUP_SUCCESS".equals(status)) {
            throw ApiError.bad("该团已满员");
        }
        if (!"GROUP_DOING".equals(status)) {
            throw ApiError.bad("拼团已结束");
        }
        if (f.member(userId) != null) {
            throw ApiError.bad("您已参加过该拼团");
        }
        return f;
    }

    /** The customer's unused mall voucher (businessType 2); 404 / 400 when it is not one. */
    private Store.UserVoucher voucher(String userId, String userVouchersId) {
        Store.UserVoucher uv = store.userVouchers.get(userVouchersId);
        if (uv == null || !uv.userId.equals(userId)) {
            throw ApiError.notFound("代金券不存在");
        }
        if (Packages.intOf(VoucherRoutes.get(store, uv.voucherId), "businessType", 0) != 2) {
            throw ApiError.bad("该代金券不适用于商城商品");
        }
        return uv;
    }

    /** What the voucher takes off an order of that amount (goods and express, as the voucher list
     *  weighs it); 400 when it can't be used. */
    private double voucherDiscount(String userId, String userVouchersId, double amount) {
        Store.UserVoucher uv = voucher(userId, userVouchersId);
        String reason = VoucherRoutes.usableReason(store, uv, null, amount);
        if (reason != null) {
            throw ApiError.bad(reason);
        }
        return MallRoutes.round(Math.min(VoucherRoutes.get(store, uv.voucherId).get("frontValue").getAsDouble(), amount));
    }

    private static JsonArray list(JsonObject b, String name) {
        return b.has(name) && b.get(name).isJsonArray() ? b.getAsJsonArray(name) : new JsonArray();
    }

    private String categoryName(String categoryId) {
        for (JsonElement e : store.seedList("mallCategories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                return Json.str(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    /** The name a group shows for a member: the name the order was placed under, else the profile's. */
    static String displayName(Store.User u, String given) {
        if (!MallRoutes.empty(given)) {
            return given;
        }
        if (!MallRoutes.empty(u.nickName)) {
            return u.nickName;
        }
        if (!MallRoutes.empty(u.realName)) {
            return u.realName;
        }
        return u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
    }
}
