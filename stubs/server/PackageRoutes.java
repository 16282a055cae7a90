// Stand-in backend (stubs/server), not the real service: "Packages" that the package
// screens call: a package and the package list, the flash sales of an area and one flash sale, the
// price of an order (quantity, flash-sale price, a held voucher), buying (an unpaid order unless a
// voucher covers it all; stock and the voucher are taken), the customer's packages and cancelling an
// unpaid one (stock and voucher given back). Unpaid orders are cancelled 30 minutes after purchase.
// The home page and house-keeping tab lists are served elsewhere; they share Packages.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class PackageRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("packages/packageInfo/queryOne", Auth.OPTIONAL, this::packageDetail);
        r.get("packages/packageInfo/queryList", Auth.OPTIONAL, this::packageList);
        r.get("packages/packageSpike/queryAreaList", Auth.OPTIONAL, this::spikeArea);
        r.get("packages/packageSpike/queryOne", Auth.OPTIONAL, this::spikeDetail);
        r.post("packages/customerPackage/calculatePrePackagesOrderMoney", Auth.USER, this::calculate);
        r.post("packages/customerPackage/buyPackages", Auth.USER, this::buy);
        r.get("packages/customerPackage/queryList", Auth.USER, this::customerPackages);
        r.get("packages/customerPackage/queryDetail", Auth.USER, this::customerPackage);
        r.post("packages/packageOrder/cancelWaitPayPackage", Auth.USER, this::cancelUnpaid);
    }

    // ---- catalogue ----

    /** Query packageId -> PackageDetailEntity. */
    private Object packageDetail(Request req) {
        return Packages.detail(req, store, Packages.get(store, req.query("packageId")));
    }

    /** Query areaCode -> List<PackageInfoEntity>: the packages sold from stock in the area. */
    private Object packageList(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Packages.inArea(store, req.query("areaCode"))) {
            if (Packages.soldFromStock(p)) {
                out.add(Packages.info(req, store, p));
            }
        }
        return out;
    }

    /** Query areaCode -> PackageAreaListVo. */
    private Object spikeArea(Request req) {
        return Packages.spikeArea(req, store, req.query("areaCode"));
    }

    /** Query packageSpikeId -> SpikeListVo. */
    private Object spikeDetail(Request req) {
        return Packages.spikeDetail(req, store, Packages.getSpike(store, req.query("packageSpikeId")));
    }

    // ---- price and purchase ----

    /** The priced order the app asks about: what {@link #quote} found. */
    private static final class Quote {
        JsonObject pkg;
        JsonObject spike;
        int num;
        double unit;
        double sales;
        double preSubtract;
        double discount;
        double pay;
        Store.UserVoucher voucher;
    }

    /** Body CalculatePrePackagesOrderMoneyParams {packagesId, packagesSpikeId, num, userVouchersId}
     *  -> CalculatePrePackagesOrderMoneyVO (amounts as text; no voucher: discount "0"). */
    private Object calculate(Request req) {
        Quote q = quote(req.user().userId, req.bodyObject());
        return Json.obj("packagesActuallySinglePrice", Packages.text(q.unit),
                "packagesSalesAmountMoney", Packages.text(q.sales),
                "packagesPreSubtractActuallyAmountMoney", Packages.text(q.preSubtract),
                "voucherDiscountAmountMoney", q.voucher == null ? "0" : Packages.text(q.discount),
                "packagesActuallyAmountMoney", Packages.text(q.pay));
    }

    /** Body BuyPackagesParams -> BuyPackagesVO {packageOrderNo, packageName, packageActuallyPayMoney}.
     *  The amount the app was shown must still be the price; nothing to pay = paid by the voucher. */
    private Object buy(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "customerId"));
        Quote q = quote(userId, b);
        Double shown = Json.number(b, "packagesActuallyAmountMoney");
        if (shown == null || Packages.money(shown) != q.pay) {
            throw ApiError.bad("订单金额已变化，请重新下单");
        }
        long now = System.currentTimeMillis();
        JsonObject pkg = q.pkg;
        Store.PackageOrder o = new Store.PackageOrder(store.nextId(), store.nextOrderNo("TC"), userId,
                Packages.id(pkg), q.spike == null ? null : q.spike.get("id").getAsInt(), Json.str(pkg, "name"),
                Json.str(pkg, "headImageUrl"), q.unit, q.num, q.preSubtract, q.discount, q.pay,
                q.voucher == null ? null : q.voucher.id, Packages.intOf(pkg, "advanceReservation", 0), now,
                now + Packages.intOf(pkg, "validityDays", 0) * VoucherRoutes.DAY);
        if (q.spike != null) {
            Packages.takeSpikeStock(store, q.spike, q.num);
        } else {
            Packages.takeStock(store, pkg, q.num);
        }
        if (q.voucher != null) {
            q.voucher.status = "1";
        }
        if (q.pay == 0) {
            o.payStatus = 1;
            o.payWay = "VOUCHER";
        }
        store.packageOrders.put(o.id, o);
        store.payables.put(o.orderNo, o);
        return Json.obj("packageOrderNo", o.orderNo, "packageName", o.packageName, "packageActuallyPayMoney", q.pay);
    }

    private Quote quote(String userId, JsonObject b) {
        Quote q = new Quote();
        q.pkg = Packages.get(store, Json.str(b, "packagesId"));
        if (!Packages.soldFromStock(q.pkg)) {
            throw ApiError.bad("该套餐仅支持预约咨询");
        }
        Integer num = Json.integer(b, "num");
        if (num == null || num < 1) {
            throw ApiError.bad("购买数量有误");
        }
        q.num = num;
        String spikeId = Json.str(b, "packagesSpikeId");
        String voucherId = Json.str(b, "userVouchersId");
        int min;
        int limit;
        int stock;
        if (spikeId != null && !spikeId.isEmpty()) {
            q.spike = Packages.getSpike(store, spikeId);
            if (q.spike.get("packageId").getAsInt() != Packages.id(q.pkg)) {
                throw ApiError.bad("秒杀活动与套餐不符");
            }
            String state = Packages.spikeState(store, q.spike, System.currentTimeMillis());
            if (!Packages.ONGOING.equals(state)) {
                throw ApiError.bad(Packages.NOT_STARTED.equals(state) ? "秒杀未开始" : "秒杀已结束");
            }
            if (voucherId != null && !voucherId.isEmpty()) {
                throw ApiError.bad("秒杀套餐不可使用代金券");
            }
            q.unit = q.spike.get("spikePrice").getAsDouble();
            min = 1;
            limit = Packages.intOf(q.spike, "limit", 0);
            stock = Packages.spikeStock(store, q.spike);
        } else {
            q.unit = q.pkg.get("sellingPrice").getAsDouble();
            min = Packages.intOf(q.pkg, "initialPurchaseQuantity", 1);
            limit = Packages.intOf(q.pkg, "purchaseLimits", 0);
            stock = Packages.stock(store, q.pkg);
        }
        if (q.num < min) {
            throw ApiError.bad(min + "份起购");
        }
        if (limit > 0 && q.num + bought(userId, q) > limit) {
            throw ApiError.bad("每人限购" + limit + "份");
        }
        if (q.num > stock) {
            throw ApiError.bad("库存不足");
        }
        q.preSubtract = Packages.money(q.unit * q.num);
        q.sales = Packages.money(q.pkg.get("originalPrice").getAsDouble() * q.num);
        if (voucherId != null && !voucherId.isEmpty()) {
            Store.UserVoucher uv = store.userVouchers.get(voucherId);
            if (uv == null || !uv.userId.equals(userId)) {
                throw ApiError.notFound("代金券不存在");
            }
            String reason = VoucherRoutes.usableReason(store, uv, q.pkg, q.preSubtract);
            if (reason != null) {
                throw ApiError.bad(reason);
            }
            q.voucher = uv;
            q.discount = Math.min(VoucherRoutes.get(store, uv.voucherId).get("frontValue").getAsDouble(), q.preSubtract);
        }
        q.pay = Packages.money(q.preSubtract - q.discount);
        return q;
    }

    /** Copies of the package (in the same flash sale, for a flash sale) the customer bought and did
     *  not cancel. */
    private int bought(String userId, Quote q) {
        expireUnpaid();
        Integer spikeId = q.spike == null ? null : q.spike.get("id").getAsInt();
        int n = 0;
        for (Store.PackageOrder o : store.packageOrders.values()) {
            if (o.userId.equals(userId) && o.packageId == Packages.id(q.pkg) && o.payStatus != 2
                    && java.util.Objects.equals(o.spikeId, spikeId)) {
                n += o.num;
            }
        }
        return n;
    }

    // ---- the customer's packages ----

    /** Query customerId -> List<CustomerPackageEntity>, newest first. */
    private Object customerPackages(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        expireUnpaid();
        List<JsonObject> out = new ArrayList<>();
        for (Store.PackageOrder o : store.packageOrders.values()) {
            if (o.userId.equals(userId)) {
                out.add(0, entity(req, o));
            }
        }
        return out;
    }

    /** Query customerPackageId -> CustomerPackageEntity. */
    private Object customerPackage(Request req) {
        expireUnpaid();
        return entity(req, own(req.query("customerPackageId"), req.user().userId));
    }

    /** Body CancelWaitPayPackageParams {userId, customerPackageId, orderNo} -> CancelWaitPayPackageVO. */
    private Object cancelUnpaid(Request req) {
        String userId = req.ownUserId(req.str("userId"));
        expireUnpaid();
        Store.PackageOrder o = own(req.str("customerPackageId"), userId);
        String orderNo = req.str("orderNo");
        if (orderNo != null && !orderNo.isEmpty() && !orderNo.equals(o.orderNo)) {
            throw ApiError.notFound("订单不存在");
        }
        if (o.payStatus != 0) {
            throw ApiError.bad(o.payStatus == 1 ? "订单已支付，不可取消" : "订单已取消");
        }
        cancel(store, o);
        return new JsonObject();
    }

    /** The customer's package of an id; 404 when it is not theirs. */
    static Store.PackageOrder own(Store store, String id, String userId) {
        Store.PackageOrder o = id == null ? null : store.packageOrders.get(id);
        if (o == null || !o.userId.equals(userId)) {
            throw ApiError.notFound("套餐订单不存在");
        }
        return o;
    }

    private Store.PackageOrder own(String id, String userId) {
        return own(store, id, userId);
    }

    /** Cancels the unpaid orders whose pay window has passed. */
    private void expireUnpaid() {
        long now = System.currentTimeMillis();
        for (Store.PackageOrder o : store.packageOrders.values()) {
            if (o.payStatus == 0 && now - o.purchaseTime >= Store.PackageOrder.PAY_WINDOW_MS) {
                cancel(store, o);
            }
        }
    }

    /** Cancels an unpaid order: its stock and voucher go back. */
    static void cancel(Store store, Store.PackageOrder o) {
        o.payStatus = 2;
        if (o.spikeId != null) {
            Packages.takeSpikeStock(store, Packages.getSpike(store, o.spikeId.toString()), -o.num);
        } else {
            Packages.takeStock(store, Packages.get(store, Integer.toString(o.packageId)), -o.num);
        }
        if (o.userVoucherId != null) {
            store.userVouchers.get(o.userVoucherId).status = "0";
        }
    }

    /** The unpaid package order of an order number (for a payment), or 404. */
    static Store.PackageOrder byOrderNo(Store store, String orderNo) {
        for (Store.PackageOrder o : store.packageOrders.values()) {
            if (o.orderNo.equals(orderNo)) {
                if (o.payStatus == 0 && System.currentTimeMillis() - o.purchaseTime >= Store.PackageOrder.PAY_WINDOW_MS) {
                    cancel(store, o);
                }
                return o;
            }
        }
        throw ApiError.notFound("订单不存在");
    }

    /** CustomerPackageEntity. */
    static JsonObject entity(Request req, Store.PackageOrder o) {
        return Json.obj("id", o.id, "orderNo", o.orderNo, "packageId", Integer.toString(o.packageId),
                "packagesSpikeId", o.spikeId == null ? null : o.spikeId.toString(), "packageName", o.packageName,
                "headImageUrl", req.absolute(o.headImageUrl), "singlePrice", Packages.text(o.singlePrice),
                "totalPrice", Packages.text(o.payAmount),
                "packagesPreSubtractActuallyAmountMoney", Packages.text(o.preSubtractAmount),
                "voucherDiscountAmountMoney", Packages.text(o.voucherDiscount), "purchaseQuantity", o.num,
                "usedTimes", o.usedTimes, "payStatus", o.payStatus, "purchaseDate", Packages.time(o.purchaseTime),
                "expireDate", Packages.time(o.expireTime), "advanceReservation", o.advanceReservation);
    }
}
