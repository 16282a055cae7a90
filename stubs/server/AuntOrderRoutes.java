// Stand-in backend (stubs/server), not the real service: the second host's nanny (aunt) orders
// (`urlname: douyin`). A shop places an aunt for a customer's demand (Store.placeAunt, the
// back office); the customer lists the orders, asks for WeChat pay parameters (the order stays
// unpaid) or, within 72 hours of the service start, dismisses the aunt of a paid order.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class AuntOrderRoutes implements Area {

    /** How long after the service start the aunt can still be dismissed. */
    static final long DISMISS_WINDOW_MS = 72L * 60 * 60 * 1000;

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post(Router.DOUYIN + "getAuntPayOrder", Auth.USER, this::list);
        r.post(Router.DOUYIN + "auntPayApp", Auth.USER, this::pay);
        r.post(Router.DOUYIN + "dismissedAunt", Auth.USER, this::dismiss);
    }

    /** Body DemandBody {customerId} -> List<DemandBean>, the newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.str("customerId"));
        List<JsonObject> out = new ArrayList<>();
        for (Store.AuntOrder o : store.auntOrders.values()) {
            if (o.userId.equals(userId)) {
                out.add(0, bean(o));
            }
        }
        return out;
    }

    /** Body AuntPayBody {orderId} -> AuntPayBean {nonceStr, packageStr (the prepay id), paySign, timeStamp}. */
    private Object pay(Request req) {
        Store.AuntOrder o = own(req);
        if ("1".equals(o.payStatus)) {
            throw ApiError.bad("订单已支付");
        }
        if ("2".equals(o.payStatus)) {
            throw ApiError.bad("已取消录用");
        }
        String[] p = BillRoutes.prepay();
        o.prepayId = p[0];
        return Json.obj("packageStr", p[0], "nonceStr", p[1], "timeStamp", p[2],
                "paySign", BillRoutes.sign("", BillRoutes.partnerId(), p[0], "Sign=WXPay", p[1], p[2]));
    }

    /** Body AuntPayBody {orderId} -> no data. */
    private Object dismiss(Request req) {
        Store.AuntOrder o = own(req);
        if ("0".equals(o.payStatus)) {
            throw ApiError.bad("订单未支付，无法解聘");
        }
        if ("2".equals(o.payStatus)) {
            throw ApiError.bad("已取消录用");
        }
        long start = LocalDateTime.parse(o.startTime, DemandRoutes.TIME).atZone(ZoneId.systemDefault())
                .toInstant().toEpochMilli();
        if (System.currentTimeMillis() - start > DISMISS_WINDOW_MS) {
            throw ApiError.bad("服务开始已超过3天，无法解聘");
        }
        o.payStatus = "2";
        return null;
    }

    private Store.AuntOrder own(Request req) {
        Integer id = Json.integer(req.bodyObject(), "orderId");
        Store.AuntOrder o = id == null ? null : store.auntOrders.get(id);
        if (o == null || !o.userId.equals(req.user().userId)) {
            throw ApiError.notFound("订单不存在");
        }
        return o;
    }

    /** DemandBean: the order with the demand it serves (category, contact, address). */
    private JsonObject bean(Store.AuntOrder o) {
        Store.Demand d = store.demands.get(o.demandId);
        JsonObject info = d == null ? new JsonObject() : d.info;
        String area = Json.str(info, "areaValue");
        String address = Json.str(info, "address");
        return Json.obj("id", o.id, "auntOrderId", o.auntOrderId, "packageName", Json.str(info, "categoryName"),
                "startTime", o.startTime, "endTime", o.endTime, "wages", o.wages, "serviceMoney", o.serviceMoney,
                "insuranceMoney", o.insuranceMoney, "payStatus", o.payStatus, "auntName", o.auntName,
                "auntPhone", o.auntPhone, "customerName", Json.str(info, "name"),
                "customerPhone", Json.str(info, "mobile"),
                "serviceAddress", (area == null ? "" : area) + (address == null ? "" : address));
    }
}
