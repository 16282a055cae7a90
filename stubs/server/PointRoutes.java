// Stand-in backend (stubs/server), not the real service: points, on the second host (`urlname:
// douyin`, no jwt: the user comes in the body as userId or user). Balances and amounts are in cents of
// a point (100 = 1 point = 1 yuan). Balance and log; exchanging a key of seed "points.exchangeKeys"
// (each key once); a recharge, handed to WeChat pay and left unpaid (no points added); paying an unpaid
// package order with points (the order is paid, the points spent).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PointRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post(Router.DOUYIN + "getUserPoints", Auth.NONE, this::balance);
        r.post(Router.DOUYIN + "getPointLogList", Auth.NONE, this::log);
        r.post(Router.DOUYIN + "getPointsByKey", Auth.NONE, this::exchange);
        r.post(Router.DOUYIN + "integralRechargePayApp", Auth.NONE, this::recharge);
        r.post(Router.DOUYIN + "setPayPointLog", Auth.NONE, this::payWithPoints);
    }

    /** Body IntegralBody {userId} -> Integer balance. */
    private Object balance(Request req) {
        return (int) balance(user(req).userId);
    }

    /** Body IntegralBody {user} -> List<PointLogListBean {packageName, creatTime, money, type}>, newest first. */
    private Object log(Request req) {
        String userId = user(req).userId;
        List<JsonObject> out = new ArrayList<>();
        for (Store.PointLog l : store.pointLogs) {
            if (l.userId.equals(userId)) {
                out.add(0, Json.obj("packageName", l.title, "creatTime", Packages.time(l.time),
                        "money", (double) l.money, "type", l.type));
            }
        }
        return out;
    }

    /** Body IntegralBody {user, key} -> null; the key's points are added. */
    private Object exchange(Request req) {
        String userId = user(req).userId;
        String key = req.required("key", "请输入兑换码").toUpperCase();
        JsonObject entry = null;
        for (JsonElement e : store.seedObject("points").getAsJsonArray("exchangeKeys")) {
            if (key.equals(Json.str(e.getAsJsonObject(), "key"))) {
                entry = e.getAsJsonObject();
            }
        }
        if (entry == null) {
            throw ApiError.bad("兑换码无效");
        }
        if (!store.usedPointKeys.add(key)) {
            throw ApiError.bad("兑换码已使用");
        }
        add(store, userId, "积分兑换", entry.get("points").getAsLong() * 100);
        return null;
    }

    /** Body IntegralBody {userId, money (yuan)} -> IntegralRechargePayAppBean {packageStr (prepay id),
     *  nonceStr, timeStamp, paySign}. The recharge stays unpaid. */
    private Object recharge(Request req) {
        String userId = user(req).userId;
        Double money = Json.number(req.bodyObject(), "money");
        if (money == null || money <= 0 || Packages.money(money) != money) {
            throw ApiError.bad("充值金额有误");
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        Store.RechargeOrder o = new Store.RechargeOrder(store.nextOrderNo("JF"), userId, money, prepayId,
                System.currentTimeMillis());
        store.recharges.add(o);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = Long.toString(o.createTime / 1000);
        return Json.obj("packageStr", prepayId, "nonceStr", nonce, "timeStamp", timeStamp,
                "paySign", PayRoutes.sign(prepayId, nonce, timeStamp));
    }

    /** Body IntegralBody {userId, packageName, money (cents), orderNo} -> null. Pays the customer's
     *  unpaid package order with points: money must be its amount, the balance must cover it. */
    private Object payWithPoints(Request req) {
        String userId = user(req).userId;
        Store.PackageOrder o = PackageRoutes.byOrderNo(store, req.required("orderNo", "订单号不能为空"));
        if (!o.userId.equals(userId)) {
            throw ApiError.notFound("订单不存在");
        }
        if (o.unpayableReason() != null) {
            throw ApiError.bad(o.unpayableReason());
        }
        Double money = Json.number(req.bodyObject(), "money");
        long cents = Math.round(o.payAmount * 100);
        if (money == null || Math.round(money) != cents) {
            throw ApiError.bad("支付积分与订单金额不符");
        }
        if (balance(userId) < cents) {
            throw ApiError.bad("积分余额不足");
        }
        add(store, userId, o.packageName, -cents);
        o.payStatus = 1;
        o.payWay = "POINTS";
        return null;
    }

    /** The user of the body's userId (text) or user (number); 404 when unknown. */
    private Store.User user(Request req) {
        String id = req.str("userId");
        if (id == null || id.isEmpty()) {
            id = req.str("user");
        }
        Store.User u = id == null ? null : store.users.get(id);
        if (u == null || u.cancelled) {
            throw ApiError.notFound("用户不存在");
        }
        return u;
    }

    private long balance(String userId) {
        return store.points.getOrDefault(userId, 0L);
    }

    /** Adds (or, negative, spends) points and logs it. */
    static void add(Store store, String userId, String title, long cents) {
        store.points.put(userId, store.points.getOrDefault(userId, 0L) + cents);
        store.pointLogs.add(new Store.PointLog(userId, title, Math.abs(cents), cents < 0 ? 0 : 1,
                System.currentTimeMillis()));
    }
}
