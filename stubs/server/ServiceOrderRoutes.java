// Stand-in backend (stubs/server), not the real service: "Service orders (appointment orders)".
// An appointment order for a service product (bizModelCode 001) is priced from the product's
// service items in seed.json and starts UNPAID; payment is not made here, so it stays UNPAID until the
// 30 minutes to pay run out (then CLOSE, as the app counts down). UNPAID and WAIT orders can be
// cancelled (a paid WAIT order gets a refund in progress); CLOSE and FINISH orders can be deleted.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class ServiceOrderRoutes implements Area {

    /** How long an unpaid order can be paid. */
    static final long PAY_WINDOW_MS = 30L * 60 * 1000;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("shop-order/order/placeOrder/v3", Auth.USER, this::create);
        r.get("shop-order/page/info/detail", Auth.USER, this::detail);
        r.get("shop-order/page/info/list", Auth.USER, this::list);
        r.post("shop-order/order/closeUnpaidOrder", Auth.USER, this::close);
        r.get("shop-order/api/info/deleteOrderInfo/{orderNo}", Auth.USER, this::delete);
    }

    /** Body CreateServiceOrderRequest -> CreateOrderRspEntity {orderNo}. */
    private Object create(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "customerId"));
        req.ownUserId(Json.str(b, "userId"));
        JsonObject shop = ShopRoutes.shop(store, Json.str(b, "shopId"));
        JsonObject product = ShopRoutes.product(store, Json.str(b, "productId"));
        if (!Json.str(shop, "shopId").equals(Json.str(product, "shopId"))) {
            throw ApiError.notFound("产品不存在");
        }
        if (!"001".equals(Json.str(product, "bizModelCode"))) {
            throw ApiError.bad("该产品需填写需求，不能直接预约");
        }
        String name = Json.str(b, "customerName");
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.bad("请输入联系人姓名");
        }
        String phone = Json.str(b, "customerPhone");
        if (phone == null || !MOBILE.matcher(phone.trim()).matches()) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        String address = Json.str(b, "customerAddress");
        if (address == null || address.trim().isEmpty()) {
            throw ApiError.bad("请选择服务地址");
        }
        String areaId = Json.str(b, "customerAreaId");
        if (areaId != null && !areaId.isEmpty() && !ShopRoutes.sameCity(Json.str(shop, "areaId"), areaId)) {
            throw ApiError.bad("服务地址超出门店城市范围");
        }
        String appointment = Json.str(b, "appointment");
        Date when = parse(appointment);
        if (when == null) {
            throw ApiError.bad("请选择服务时间");
        }
        if (when.getTime() < startOfToday()) {
            throw ApiError.bad("服务时间不能早于今天");
        }
        String original = Json.str(b, "originalOrderNo");
        if (original != null && !original.isEmpty()) {
            own(original, userId);
        } else {
            original = null;
        }
        Map<String, JsonObject> catalogue = new HashMap<>();
        for (JsonObject item : ShopRoutes.priceItems(product)) {
            catalogue.put(Json.str(item, "id"), item);
        }
        Store.ServiceOrder o = new Store.ServiceOrder("SV" + store.nextId(), userId, Json.str(shop, "shopId"),
                Json.str(product, "id"), System.currentTimeMillis());
        JsonElement items = b.get("productServiceItemDTOS");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                Integer num = Json.integer(line, "productServiceItemNum");
                if (num == null || num <= 0) {
                    continue;
                }
                JsonObject item = catalogue.get(Json.str(line, "orderProductServiceItemNo"));
                if (item == null) {
                    throw ApiError.bad("服务项目不存在");
                }
                o.items.add(new Store.ServiceItem(Json.str(item, "id"), Json.str(item, "type"),
                        Json.number(item, "salaryStart"), num, Json.str(item, "salaryUnit")));
            }
        }
        if (o.items.isEmpty()) {
            throw ApiError.bad("请选择服务项目");
        }
        double amount = 0;
        for (Store.ServiceItem i : o.items) {
            amount += i.price * i.num;
        }
        o.amount = Math.round(amount * 100) / 100.0;
        o.originalOrderNo = original;
        o.productName = Json.str(product, "productName");
        o.productImage = Json.str(product, "image");
        o.customerName = name.trim();
        o.customerPhone = phone.trim();
        o.customerAreaId = areaId;
        o.customerAddress = address;
        o.detailAddress = Json.str(b, "detailAddress");
        o.customerLng = Json.number(b, "customerLng");
        o.customerLat = Json.number(b, "customerLat");
        o.houseArea = Json.integer(b, "houseArea");
        o.customerRemark = Json.str(b, "customerRemark");
        o.appointment = format(when.getTime());
        store.serviceOrders.put(o.orderNo, o);
        store.payables.put(o.orderNo, o);
        return Json.obj("orderNo", o.orderNo);
    }

    /** Query orderNo -> OrderInfoEntity. */
    private Object detail(Request req) {
        return entity(req, own(req.query("orderNo"), req.user().userId));
    }

    /** Query customerId, orderStatus (absent: all), page, pageSize -> ResourceListEntity {list}, newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        String status = req.query("orderStatus");
        int page = Math.max(1, req.queryInt("page", 1));
        int pageSize = Math.max(1, req.queryInt("pageSize", 10));
        List<Store.ServiceOrder> mine = new ArrayList<>();
        for (Store.ServiceOrder o : store.serviceOrders.values()) {
            expire(o);
            if (o.userId.equals(userId) && !o.deleted && (status == null || status.isEmpty() || status.equals(o.status))) {
                mine.add(o);
            }
        }
        mine.sort((x, y) -> Long.compare(y.gmtCreate, x.gmtCreate));
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            out.add(entity(req, mine.get(i)));
        }
        return Json.obj("list", out);
    }

    /** Body {orderNo} -> Boolean: an unpaid or waiting order is closed (a paid one gets a refund). */
    private Object close(Request req) {
        Store.ServiceOrder o = own(req.str("orderNo"), req.user().userId);
        if (!"UNPAID".equals(o.status) && !"WAIT".equals(o.status)) {
            throw ApiError.bad("当前订单状态不能取消");
        }
        long now = System.currentTimeMillis();
        if (o.payTime != null) {
            o.refunds.add(new Store.ServiceRefund("RF" + store.nextId(), o.amount, "用户取消订单", now));
        }
        o.status = "CLOSE";
        o.remarks.add(new AbstractMap.SimpleEntry<>("CLOSE", now));
        return true;
    }

    /** Path orderNo -> String: a closed or finished order leaves the user's list. */
    private Object delete(Request req) {
        Store.ServiceOrder o = own(req.param("orderNo"), req.user().userId);
        if (!"CLOSE".equals(o.status) && !"FINISH".equals(o.status)) {
            throw ApiError.bad("订单未完成或未关闭，不能删除");
        }
        o.deleted = true;
        return null;
    }

    // ---- helpers ----

    /** The caller's (not deleted) order; 404 otherwise. Unpaid orders past the pay window close here. */
    private Store.ServiceOrder own(String orderNo, String userId) {
        Store.ServiceOrder o = orderNo == null ? null : store.serviceOrders.get(orderNo);
        if (o == null || o.deleted || !o.userId.equals(userId)) {
            throw ApiError.notFound("订单不存在");
        }
        expire(o);
        return o;
    }

    private static void expire(Store.ServiceOrder o) {
        long deadline = o.gmtCreate + PAY_WINDOW_MS;
        if ("UNPAID".equals(o.status) && System.currentTimeMillis() > deadline) {
            o.status = "CLOSE";
            o.remarks.add(new AbstractMap.SimpleEntry<>("CLOSE", deadline));
        }
    }

    private JsonObject entity(Request req, Store.ServiceOrder o) {
        JsonObject shop = ShopRoutes.shop(store, o.shopId);
        JsonArray items = new JsonArray();
        for (Store.ServiceItem i : o.items) {
            items.add(Json.obj("orderProductServiceItemNo", i.itemNo, "productServiceItemName", i.name,
                    "productServiceItemAmount", i.price, "productServiceItemNum", i.num,
                    "productServiceItemUnit", i.unit));
        }
        JsonArray refunds = new JsonArray();
        Integer refundStatus = null;
        for (Store.ServiceRefund f : o.refunds) {
            refunds.add(Json.obj("orderRefundNo", f.refundNo, "refundStatus", f.refundStatus,
                    "refundAmount", f.amount, "refundReason", f.reason, "refundTime", format(f.refundTime),
                    "finishTime", f.finishTime == null ? null : format(f.finishTime)));
            refundStatus = f.refundStatus;
        }
        JsonArray remarks = new JsonArray();
        for (Map.Entry<String, Long> m : o.remarks) {
            remarks.add(Json.obj("remarkType", m.getKey(), "gmtCreate", format(m.getValue())));
        }
        return Json.obj("orderNo", o.orderNo, "orderStatus", o.status, "refundStatus", refundStatus,
                "shopId", o.shopId, "shopSimpleName", Json.str(shop, "shopSimpleName"),
                "productId", o.productId, "productName", o.productName, "productImage", req.absolute(o.productImage),
                "orderAmount", o.amount, "appointment", o.appointment, "gmtCreate", format(o.gmtCreate),
                "payTime", o.payTime == null ? null : format(o.payTime), "payType", o.payType,
                "customerName", o.customerName, "customerPhone", o.customerPhone, "phone", Json.str(shop, "phone"),
                "customerAddress", o.customerAddress, "detailAddress", o.detailAddress, "houseArea", o.houseArea,
                "cityCode", o.customerAreaId, "customerLng", o.customerLng, "customerLat", o.customerLat,
                "customerRemark", o.customerRemark, "productServiceItemDTOS", items,
                "orderRefundInfoDTOS", refunds, "remarkRecordDOS", remarks);
    }

    static String format(long ms) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(ms));
    }

    private static Date parse(String s) {
        if (s == null) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.CHINA);
            f.setLenient(false);
            return f.parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
