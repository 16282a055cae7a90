// Stand-in backend (stubs/server), not the real service: all state, in memory. The catalogue (banners,
// categories, shops, goods, packages, flash sales, coupons, areas, hot words, config) is read from the
// one data file seed.json; what the app sends (users, codes, addresses, ...) is kept here and read back.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** A customer account. Profile fields follow the app's UserInfo / UserDetailVO beans. */
    public static final class User {
        public final String userId;
        public final String mobile;
        public String password;
        public String nickName;
        public String realName;
        public String avatarUrl;
        public Integer gender;
        public String country;
        public String province;
        public String city;
        // 个人详细信息 (UserDetailVO)
        public String childDescription;
        public String cookTaste;
        public String cookTasteOther;
        public String elderDescription;
        public Integer familyMemberCount;
        public String petDescription;
        /** The promoter share id (`sid` header) the account was registered with. */
        public String registerSid;
        /** Version of the privacy agreement the user last accepted (null: none yet). */
        public Integer protocolVersion;
        public boolean cancelled;

        User(String userId, String mobile, String password) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
        }
    }

    /** A service address (ServiceAddressEntity). */
    public static final class Address {
        public final String id;
        public final String userId;
        public String address;
        public String detail;
        public String areaId;
        public Double lat;
        public Double lng;
        public Integer houseArea;
        public Integer isDefault;
        public final long createTime;

        Address(String id, String userId) {
            this.id = id;
            this.userId = userId;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** An SMS code "sent" to a phone. */
    public static final class SmsCode {
        public final String mobile;
        public final String code;
        public final long sentAt;

        SmsCode(String mobile, String code, long sentAt) {
            this.mobile = mobile;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public final JsonObject seed;
    public final Sessions sessions = new Sessions(this);
    /** userId -> user (cancelled accounts stay, flagged). */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** mobile -> last code sent to it. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** issued image-captcha answers -> time issued (each answer is good for one SMS request). */
    public final Map<String, Long> captchas = new HashMap<>();
    public String lastCaptcha;
    public final Map<String, Address> addresses = new LinkedHashMap<>();

    // ---- shops, service products, service orders; mall order after-sales and reviews ----

    /** A comment on a shop (ShopCommentVo / ShopCpmmentEntity.ListDTO); score 1..5, a float. */
    public static final class ShopComment {
        public final String id;
        public final String shopId;
        public final String userId;
        public String username;
        public String userUrl;
        public float score;
        public String comment;
        public final long createdTime;

        ShopComment(String id, String shopId, String userId, long createdTime) {
            this.id = id;
            this.shopId = shopId;
            this.userId = userId;
            this.createdTime = createdTime;
        }
    }

    /** A visit to a shop's page (BuriedSiteVisitorRecordDto); userId null for a visitor not logged in. */
    public static final class ShopVisit {
        public final String shopId;
        public final String userId;
        public final String city;
        public final Integer type;
        public final Integer buriedType;
        public final long time;

        ShopVisit(String shopId, String userId, String city, Integer type, Integer buriedType, long time) {
            this.shopId = shopId;
            this.userId = userId;
            this.city = city;
            this.type = type;
            this.buriedType = buriedType;
            this.time = time;
        }
    }

    /** One service line of a service order (ProductInfoBean), priced from the catalogue. */
    public static final class ServiceItem {
        public final String itemNo;
        public final String name;
        public final double price;
        public final int num;
        public final String unit;

        ServiceItem(String itemNo, String name, double price, int num, String unit) {
            this.itemNo = itemNo;
            this.name = name;
            this.price = price;
            this.num = num;
            this.unit = unit;
        }
    }

    /** A refund of a service order (OrderInfoEntity.OrderRefundInfosBean): 0 in progress, 1 refunded. */
    public static final class ServiceRefund {
        public final String refundNo;
        public Integer refundStatus;
        public final double amount;
        public final String reason;
        public final long refundTime;
        public Long finishTime;

        ServiceRefund(String refundNo, double amount, String reason, long refundTime) {
            this.refundNo = refundNo;
            this.amount = amount;
            this.reason = reason;
            this.refundTime = refundTime;
            this.refundStatus = 0;
        }
    }

    /** A service appointment order (OrderInfoEntity). Status: UNPAID, WAIT, DOING, FINISH, CLOSE. */
    public static final class ServiceOrder implements Payable {
        public final String orderNo;
        public final String userId;
        public final String shopId;
        public final String productId;
        public long gmtCreate;
        public String status = "UNPAID";
        public String originalOrderNo;
        public String productName;
        public String productImage;
        public String customerName;
        public String customerPhone;
        public String customerAreaId;
        public String customerAddress;
        public String detailAddress;
        public Double customerLng;
        public Double customerLat;
        public Integer houseArea;
        public String customerRemark;
        /** yyyy-MM-dd HH:mm:ss */
        public String appointment;
        public double amount;
        public Long payTime;
        public String payType;
        public boolean deleted;
        public final java.util.List<ServiceItem> items = new java.util.ArrayList<>();
        public final java.util.List<ServiceRefund> refunds = new java.util.ArrayList<>();
        /** remarkType (ACCEPT, REFUSE, FINISH, CLOSE) with the time it happened, in order. */
        public final java.util.List<Map.Entry<String, Long>> remarks = new java.util.ArrayList<>();

        ServiceOrder(String orderNo, String userId, String shopId, String productId, long gmtCreate) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.shopId = shopId;
            this.productId = productId;
            this.gmtCreate = gmtCreate;
        }

        @Override
        public String payUserId() {
            return userId;
        }

        @Override
        public double payAmount() {
            return amount;
        }

        @Override
        public String unpayableReason() {
            return deleted ? "订单不存在" : "UNPAID".equals(status) ? null : "订单状态不可支付";
        }
    }

    public final java.util.List<ShopComment> shopComments = new java.util.ArrayList<>();
    public final java.util.List<ShopVisit> shopVisits = new java.util.ArrayList<>();
    /** userId -> the shops the user follows, in the order followed. */
    public final Map<String, java.util.Set<String>> shopFollows = new HashMap<>();
    /** orderNo -> service order. */
    public final Map<String, ServiceOrder> serviceOrders = new LinkedHashMap<>();

    /** What happens to a mall order (a MallOrder) after it is paid: shipping, receipt, delay.
     *  Times in ms; null until it happened. */
    public static final class MallOrderProgress {
        public Long deliverTime;
        public Long receiveTime;
        /** Days the customer added to the receipt deadline (once only); 0 when never extended. */
        public int delayDays;
    }

    /** orderNo -> progress of a mall order (made on first use). */
    public final Map<String, MallOrderProgress> mallProgress = new HashMap<>();

    public MallOrderProgress mallProgress(String orderNo) {
        return mallProgress.computeIfAbsent(orderNo, k -> new MallOrderProgress());
    }

    /** An after-sales request on lines of a mall order (GetOrderAfterSalesInfoVO). The shop (absent here)
     *  audits it: auditStatus 0 waiting, 1 agreed, 2 refused; once agreed, sort is the step reached:
     *  1 agreed, 2 goods sent back, 3 received by the shop, 4 refunded. */
    public static final class AfterSale {
        public final String afterSalesId;
        public final String orderNo;
        public final String userId;
        public final long createTime;
        public final java.util.List<String> orderDetailIds = new java.util.ArrayList<>();
        /** ONLY_REFUND_MONEY, REFUND_MONEY_AND_GOODS or EXCHANGE_GOODS. */
        public String type;
        public String reason;
        public String description;
        public String returnWay;
        public double refundMoney;
        public java.util.List<String> images = new java.util.ArrayList<>();
        /** AFTER_SALES_DOING, AFTER_SALES_CANCEL, AFTER_SALES_FINISH or AFTER_SALES_CLOSE. */
        public String status = "AFTER_SALES_DOING";
        public int auditStatus;
        public int sort;
        public String customerExpressName;
        public String customerExpressNo;
        /** The order's status when this request was made (it goes back to it when cancelled). */
        public String orderStatusBefore;

        AfterSale(String afterSalesId, String orderNo, String userId, long createTime) {
            this.afterSalesId = afterSalesId;
            this.orderNo = orderNo;
            this.userId = userId;
            this.createTime = createTime;
        }
    }

    /** afterSalesId -> after-sales request, in the order made. */
    public final Map<String, AfterSale> afterSales = new LinkedHashMap<>();

    public AfterSale newAfterSale(String orderNo, String userId) {
        AfterSale a = new AfterSale("AS" + nextId(), orderNo, userId, System.currentTimeMillis());
        afterSales.put(a.afterSalesId, a);
        return a;
    }

    // ---- home page, location, search, promotion ----

    /** A promoter's share record: the share a promoter hands out (the QR code on the promoter's
     *  screen); its id is a number, as the app reads it. */
    public static final class PromoteShare {
        public final String id;
        /** The promoter: the user who created the record. */
        public final String userId;
        /** The UserShareRecordVO the app sent. */
        public final JsonObject record;
        public final long createTime;

        PromoteShare(String id, String userId, JsonObject record, long createTime) {
            this.id = id;
            this.userId = userId;
            this.record = record;
            this.createTime = createTime;
        }
    }

    /** A user arriving through a promoter's share (triggerPromoteShareRecord): a scan of the code or
     *  the home page's daily check-in. */
    public static final class PromoteVisit {
        public final String shareId;
        public final String promoterId;
        public final String userId;
        /** The screen (sid) the code was scanned from, or null. */
        public final String sid;
        public final long time;

        PromoteVisit(String shareId, String promoterId, String userId, String sid, long time) {
            this.shareId = shareId;
            this.promoterId = promoterId;
            this.userId = userId;
            this.sid = sid;
            this.time = time;
        }
    }

    /** id -> share record of a promoter. */
    public final Map<String, PromoteShare> promoteShares = new LinkedHashMap<>();
    /** Every arrival through a promoter's share, oldest first. */
    public final java.util.List<PromoteVisit> promoteVisits = new java.util.ArrayList<>();
    /** userId -> the kinds (isShow 1, 2) of new-user voucher pop-up the user closed. */
    public final Map<String, java.util.Set<Integer>> voucherPopClosed = new LinkedHashMap<>();

    // ---- demands, bills, nanny orders, collections, followed shops ----

    /** A demand (customer intention): the DemandDetailInfo the app sent, as sent, plus what the
     *  server keeps about it. */
    public static final class Demand {
        public final String id;
        public final String userId;
        /** The shop following the demand up (null: none in the demand's city). */
        public String shopId;
        public JsonObject info;
        /** 0 waiting, 1 being followed up, 2 interviewed, 3 done, 4 cancelled. */
        public int followStatus;
        public final long createTime;
        public long updateTime;

        Demand(String id, String userId) {
            this.id = id;
            this.userId = userId;
            this.createTime = System.currentTimeMillis();
            this.updateTime = createTime;
        }
    }

    /** A bill (receipt) a shop issued to a customer. */
    public static final class Receipt {
        public final String receiptNo;
        public final String userId;
        public final String shopId;
        public final int categoryId;
        public final double amount;
        public final String shouldPayTime;
        public final String remark;
        /** 0 unpaid, 1 paid. */
        public int payStatus;
        public boolean ignored;
        /** The last WeChat prepay order made out for it (the bill stays unpaid until WeChat confirms). */
        public String prepayId;

        Receipt(String receiptNo, String userId, String shopId, int categoryId, double amount,
                String shouldPayTime, String remark) {
            this.receiptNo = receiptNo;
            this.userId = userId;
            this.shopId = shopId;
            this.categoryId = categoryId;
            this.amount = amount;
            this.shouldPayTime = shouldPayTime;
            this.remark = remark;
        }
    }

    /** A nanny (aunt) order: an aunt a shop placed for one of the customer's demands (DemandBean). */
    public static final class AuntOrder {
        public final int id;
        public final String auntOrderId;
        public final String userId;
        public final String demandId;
        public String auntName;
        public String auntPhone;
        public double wages;
        public double serviceMoney;
        public double insuranceMoney;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String startTime;
        public String endTime;
        /** "0" unpaid, "1" paid, "2" aunt dismissed. */
        public String payStatus = "0";
        /** The last WeChat prepay order made out for it (the order stays unpaid until WeChat confirms). */
        public String prepayId;

        AuntOrder(int id, String auntOrderId, String userId, String demandId) {
            this.id = id;
            this.auntOrderId = auntOrderId;
            this.userId = userId;
            this.demandId = demandId;
        }
    }

    /** One entry of "my collection": type 0 featured goods, 1 goods, 2 shop, 3 promoter. */
    public static final class Collection {
        public final String id;
        public final String userId;
        public final int type;
        public final String businessId;
        public final String shareId;
        public final long createTime;

        Collection(String id, String userId, int type, String businessId, String shareId) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.businessId = businessId;
            this.shareId = shareId;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A goods spec kept by the older goods collection (GoodsCollectEntity). */
    public static final class GoodsCollect {
        public final String id;
        public final String userId;
        public final String goodsId;
        public final String specificationId;
        /** The price when it was collected, as the app sent it. */
        public final String collectionSellingPrice;
        public final long createTime;

        GoodsCollect(String id, String userId, String goodsId, String specificationId, String collectionSellingPrice) {
            this.id = id;
            this.userId = userId;
            this.goodsId = goodsId;
            this.specificationId = specificationId;
            this.collectionSellingPrice = collectionSellingPrice;
            this.createTime = System.currentTimeMillis();
        }
    }

    public final Map<String, Demand> demands = new LinkedHashMap<>();
    public final Map<String, Receipt> receipts = new LinkedHashMap<>();
    public final Map<Integer, AuntOrder> auntOrders = new LinkedHashMap<>();
    /** receiptNo -> the pay-run entry recorded for it (addPayRunPaymentOrder), kept once. */
    public final Map<String, JsonObject> payRunOrders = new LinkedHashMap<>();
    public final Map<String, Collection> collections = new LinkedHashMap<>();
    public final Map<String, GoodsCollect> goodsCollects = new LinkedHashMap<>();

    /** Back office: a shop issues a bill to a customer (unpaid). */
    public Receipt issueReceipt(String userId, String shopId, int categoryId, double amount,
                                String shouldPayTime, String remark) {
        Receipt r = new Receipt("R" + nextId(), userId, shopId, categoryId, amount, shouldPayTime, remark);
        receipts.put(r.receiptNo, r);
        return r;
    }

    /** Back office: the shop places an aunt for a demand; the customer pays the order (unpaid). */
    public AuntOrder placeAunt(String demandId, String auntName, String auntPhone, double wages,
                               double serviceMoney, double insuranceMoney, String startTime, String endTime) {
        Demand d = demands.get(demandId);
        if (d == null) {
            throw new IllegalArgumentException("no demand " + demandId);
        }
        String n = nextId();
        AuntOrder o = new AuntOrder(Integer.parseInt(n), "AY" + n, d.userId, demandId);
        o.auntName = auntName;
        o.auntPhone = auntPhone;
        o.wages = wages;
        o.serviceMoney = serviceMoney;
        o.insuranceMoney = insuranceMoney;
        o.startTime = startTime;
        o.endTime = endTime;
        auntOrders.put(o.id, o);
        return o;
    }

    /** Back office: the shop records a payment the customer made at the shop (cash or transfer),
     *  for a bill ("R...") or a nanny order (its auntOrderId). */
    public void recordOfflinePayment(String number) {
        Receipt r = receipts.get(number);
        if (r != null) {
            r.payStatus = 1;
            return;
        }
        for (AuntOrder o : auntOrders.values()) {
            if (o.auntOrderId.equals(number) && "0".equals(o.payStatus)) {
                o.payStatus = "1";
                return;
            }
        }
        throw new IllegalArgumentException("nothing unpaid numbered " + number);
    }

    private final AtomicLong ids = new AtomicLong(10000);

    Store(JsonObject seed) {
        this.seed = seed;
    }

    // ---- mall (reviews, cart, orders, groups) ----
    // The goods themselves are read from the seed ("goods", each with its "specs"); what the app
    // writes is kept here. Money in yuan, rounded to cents.

    /** A review of a mall goods (GoodsCommentItemEntity); seeded from "goodsEvaluates", added when an
     *  order line is reviewed. */
    public static final class GoodsComment {
        public final String id;
        public final String goodsId;
        public final String userId;
        public String customerName;
        public String customerImg;
        public String specificationId;
        public String specification;
        /** "1" .. "5". */
        public String goodsScoreLevel;
        public String evaluateContent;
        public java.util.List<String> imgUrls = new java.util.ArrayList<>();
        public boolean anonymous;
        /** The order line reviewed (null for seeded reviews). */
        public String orderNo;
        public String orderDetailId;
        public final long evaluateTime;

        public GoodsComment(String id, String goodsId, String userId, long evaluateTime) {
            this.id = id;
            this.goodsId = goodsId;
            this.userId = userId;
            this.evaluateTime = evaluateTime;
        }
    }

    /** A cart line (ShoppingCartEntity): one spec of one goods, with its quantity. */
    public static final class CartLine {
        public final String id;
        public final String userId;
        public final String goodsId;
        public final String specificationId;
        public int num;
        public String distributionUserId;
        public String distributionUserType;
        public String userShareRecordId;
        public final long addTime;

        CartLine(String id, String userId, String goodsId, String specificationId, long addTime) {
            this.id = id;
            this.userId = userId;
            this.goodsId = goodsId;
            this.specificationId = specificationId;
            this.addTime = addTime;
        }
    }

    /** One goods line of a mall order (ShopOrderGoodsDetailEntity), priced when the order was placed. */
    public static final class MallOrderLine {
        public final String orderDetailId;
        public final String goodsId;
        public final String specificationId;
        public String goodsName;
        public String specification;
        public String productImageUrl;
        /** The goods' shop (supplierName is its name) and mall category. */
        public String shopId;
        public String supplierName;
        public String categoryName;
        public int num;
        /** Selling price of the spec; the price paid per piece (promote or group price when those
         *  apply); what the line costs (actuallySinglePayPrice × num); the order's express fee is on
         *  the order. */
        public double salesSinglePrice;
        public double actuallySinglePayPrice;
        public double actuallyPayAmount;
        public String distributionUserId;
        public String distributionUserType;
        public String userShareRecordId;

        MallOrderLine(String orderDetailId, String goodsId, String specificationId) {
            this.orderDetailId = orderDetailId;
            this.goodsId = goodsId;
            this.specificationId = specificationId;
        }
    }

    /** A mall order (ShopOrderDetailEntity). placeOrders creates it UNPAID; the statuses the app knows:
     *  UNPAID, GROUP_DOING, GROUP_FAILED, WAIT_DELIVERY, WAIT_RECEIVED, WAIT_EVALUATE, FINISH, CLOSE,
     *  REFUND_AFTER_SALES. No stand-in ever pays it. */
    public static final class MallOrder implements Payable {
        public final String orderNo;
        public final String userId;
        public final long createTime;
        public String orderStatus = "UNPAID";
        public Long payTime;
        public Integer payWay;
        // 收货人与地址
        public String customerName;
        public String customerPhone;
        public String customerAreaId;
        public String customerAddress;
        public String customerDetailAddress;
        public String customerLat;
        public String customerLng;
        /** Who placed it (OperateUserInfo). */
        public String operateUserName;
        public String operateUserImg;
        // 金额: goods at selling price; less promote/group discounts; express; before the voucher;
        // the voucher's part; to pay.
        public double salesTotalAmount;
        public double discountAmount;
        public double expressAmount;
        public double preSubVoucherActuallyOrderAmount;
        public double voucherDiscountAmount;
        public double actuallyPayPrice;
        /** The customer voucher used (its status is "1" from then on), or null. */
        public String userVouchersId;
        /** The group joined with this order, or null. */
        public String groupFoundId;
        public final java.util.List<MallOrderLine> lines = new java.util.ArrayList<>();
        /** Deleted by the customer: no longer listed. */
        public boolean deleted;

        MallOrder(String orderNo, String userId, long createTime) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.createTime = createTime;
        }

        @Override
        public String payUserId() {
            return userId;
        }

        @Override
        public double payAmount() {
            return actuallyPayPrice;
        }

        @Override
        public String unpayableReason() {
            return deleted ? "订单不存在" : "UNPAID".equals(orderStatus) ? null : "订单状态不可支付";
        }
    }

    /** A member of a group: who joined, with which spec and order. */
    public static final class GroupMember {
        public final String userId;
        public final String customerName;
        public final String customerImg;
        public final String goodsSpecId;
        public final String goodsSpecification;
        public final int buyAmount;
        public final double groupPrice;
        public final double actuallyPayAmount;
        public final String orderNo;
        public final long joinTime;

        GroupMember(String userId, String customerName, String customerImg, String goodsSpecId,
                    String goodsSpecification, int buyAmount, double groupPrice, double actuallyPayAmount,
                    String orderNo, long joinTime) {
            this.userId = userId;
            this.customerName = customerName;
            this.customerImg = customerImg;
            this.goodsSpecId = goodsSpecId;
            this.goodsSpecification = goodsSpecification;
            this.buyAmount = buyAmount;
            this.groupPrice = groupPrice;
            this.actuallyPayAmount = actuallyPayAmount;
            this.orderNo = orderNo;
            this.joinTime = joinTime;
        }
    }

    /** A group (拼团) a promoter opened on a group goods (seed "groupFounds"); customers join it by
     *  placing an order with joinPromoteGroup 1. Full when groupAmount members joined; over at endTime. */
    public static final class GroupFound {
        public final String id;
        public final String goodsId;
        public final String promoteUserId;
        public final String leaderName;
        public final String leaderImg;
        public final int groupAmount;
        public final long startTime;
        public final long endTime;
        public final java.util.List<GroupMember> members = new java.util.ArrayList<>();

        GroupFound(String id, String goodsId, String promoteUserId, String leaderName, String leaderImg,
                   int groupAmount, long startTime, long endTime) {
            this.id = id;
            this.goodsId = goodsId;
            this.promoteUserId = promoteUserId;
            this.leaderName = leaderName;
            this.leaderImg = leaderImg;
            this.groupAmount = groupAmount;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /** GROUP_SUCCESS (full), GROUP_FAILED (over before full) or GROUP_DOING. */
        public String status(long now) {
            if (members.size() >= groupAmount) {
                return "GROUP_SUCCESS";
            }
            return now >= endTime ? "GROUP_FAILED" : "GROUP_DOING";
        }

        public GroupMember member(String userId) {
            for (GroupMember m : members) {
                if (m.userId.equals(userId)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** An invitation to a group a customer shared (UserShareRecordVO of createPromoteShareRecord). */
    public static final class GroupShare {
        public final String id;
        public final String userId;
        public final String groupFoundId;
        public final String shareRoute;
        public final long createTime;

        GroupShare(String id, String userId, String groupFoundId, String shareRoute, long createTime) {
            this.id = id;
            this.userId = userId;
            this.groupFoundId = groupFoundId;
            this.shareRoute = shareRoute;
            this.createTime = createTime;
        }
    }

    public final java.util.List<GoodsComment> goodsComments = new java.util.ArrayList<>();
    public final Map<String, CartLine> cartLines = new LinkedHashMap<>();
    /** orderNo -> mall order. */
    public final Map<String, MallOrder> mallOrders = new LinkedHashMap<>();
    public final Map<String, GroupFound> groupFounds = new LinkedHashMap<>();
    public final Map<String, GroupShare> groupShares = new LinkedHashMap<>();

    /** The seed's goods of that id, or null. */
    public JsonObject mallGoods(String goodsId) {
        for (JsonElement e : seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goodsId").getAsString().equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** A spec of a seed goods, or null. */
    public static JsonObject mallSpec(JsonObject goods, String specId) {
        if (goods == null || specId == null) {
            return null;
        }
        for (JsonElement e : goods.getAsJsonArray("specs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(specId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A mall order of the user (not deleted), or null. */
    public MallOrder mallOrder(String orderNo, String userId) {
        MallOrder o = orderNo == null ? null : mallOrders.get(orderNo);
        return o == null || o.deleted || !o.userId.equals(userId) ? null : o;
    }

    /** Loads server/seed.json from the class path (stubs/ is a resource root). */
    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("server/seed.json is not on the class path");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(Json.parse(readAll(r)).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read server/seed.json", e);
        }
    }

    private static String readAll(Reader r) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        int n;
        while ((n = r.read(buf)) > 0) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    /** A new id, unique across every kind of record. */
    public String nextId() {
        return Long.toString(ids.incrementAndGet());
    }

    /** A top-level list of the seed (empty when absent). */
    public JsonArray seedList(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A top-level object of the seed (empty when absent). */
    public JsonObject seedObject(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The live (not cancelled) account of a phone, or null. */
    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.cancelled && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    // ---- push messages, share records ----

    /** A notification the backend pushed to a user (statistcs/page/notify/...). */
    public static final class Message {
        public final String id;
        public final String userId;
        public final int type;
        public final String title;
        public final String content;
        public final long createTime;
        public boolean read;

        Message(String id, String userId, int type, String title, String content) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.content = content;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A share the user made (userShare/create): the body as sent, and who made it. */
    public static final class ShareRecord {
        public final String id;
        public final String userId;
        public final JsonObject body;
        public final long createTime;

        ShareRecord(String id, String userId, JsonObject body) {
            this.id = id;
            this.userId = userId;
            this.body = body;
            this.createTime = System.currentTimeMillis();
        }
    }

    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, ShareRecord> shareRecords = new LinkedHashMap<>();

    /** The backend sends a notification to a user (what precedes a push); returns it. */
    public Message addMessage(String userId, int type, String title, String content) {
        Message m = new Message(nextId(), userId, type, title, content);
        messages.put(m.id, m);
        return m;
    }

    public ShareRecord addShareRecord(String userId, JsonObject body) {
        ShareRecord r = new ShareRecord(nextId(), userId, body);
        shareRecords.put(r.id, r);
        return r;
    }

    // ---- uploads ----

    /** Upload tokens handed out (thirdparty/upload/token). */
    public final Set<String> uploadTokens = new HashSet<>();
    /** Files stored by the storage stand-in (POST upload): key -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The keys of stored files served back (GET upload/<key>), in the order asked. */
    public final List<String> uploadsServed = new ArrayList<>();

    public User addUser(String mobile, String password) {
        User u = new User(nextId(), mobile, password);
        users.put(u.userId, u);
        return u;
    }

    // ---- packages, flash sales, customer packages, appointments, vouchers, points, pay ----

    /** An order the cashier (cashier/payments/appWinxinPay) may be asked to pay, by its order number.
     *  Areas that create orders paid through WeChat put them into {@link #payables}. */
    public interface Payable {
        String payUserId();

        double payAmount();

        /** Null while the order waits for payment, else why it cannot be paid. */
        String unpayableReason();
    }

    /** A package a customer bought (CustomerPackageEntity). payStatus 0 unpaid, 1 paid, 2 cancelled. */
    public static final class PackageOrder implements Payable {
        /** How long an order waits for its payment before it is cancelled. */
        public static final long PAY_WINDOW_MS = 30L * 60 * 1000;

        public final String id;
        public final String orderNo;
        public final String userId;
        public final int packageId;
        /** The flash sale it was bought in, or null. */
        public final Integer spikeId;
        public final String packageName;
        public final String headImageUrl;
        public final double singlePrice;
        public final int num;
        public final double preSubtractAmount;
        public final double voucherDiscount;
        public final double payAmount;
        public final String userVoucherId;
        public final int advanceReservation;
        public final long purchaseTime;
        public final long expireTime;
        public int payStatus;
        /** How it was paid: "VOUCHER" (nothing left to pay), "POINTS"; null while unpaid. */
        public String payWay;
        public int usedTimes;

        PackageOrder(String id, String orderNo, String userId, int packageId, Integer spikeId, String packageName,
                     String headImageUrl, double singlePrice, int num, double preSubtractAmount,
                     double voucherDiscount, double payAmount, String userVoucherId, int advanceReservation,
                     long purchaseTime, long expireTime) {
            this.id = id;
            this.orderNo = orderNo;
            this.userId = userId;
            this.packageId = packageId;
            this.spikeId = spikeId;
            this.packageName = packageName;
            this.headImageUrl = headImageUrl;
            this.singlePrice = singlePrice;
            this.num = num;
            this.preSubtractAmount = preSubtractAmount;
            this.voucherDiscount = voucherDiscount;
            this.payAmount = payAmount;
            this.userVoucherId = userVoucherId;
            this.advanceReservation = advanceReservation;
            this.purchaseTime = purchaseTime;
            this.expireTime = expireTime;
        }

        @Override
        public String payUserId() {
            return userId;
        }

        @Override
        public double payAmount() {
            return payAmount;
        }

        @Override
        public String unpayableReason() {
            if (payStatus == 0) {
                return System.currentTimeMillis() - purchaseTime < PAY_WINDOW_MS ? null : "订单已超时取消";
            }
            return payStatus == 1 ? "订单已支付" : "订单已取消";
        }
    }

    /** A service appointment on a customer package (PackageAppointmentRecordEntity). */
    public static final class Appointment {
        public final String id;
        public final String userId;
        public final String customerPackageId;
        public String contactName;
        public String contactPhone;
        public Integer contactGender;
        public String remark;
        /** "yyyy-MM-dd HH:mm:ss"; 00:00:00 = any time of that day. */
        public String serviceTime;
        public String serviceAddress;
        public String serviceAddressAreaId;
        public Double serviceAddressLat;
        public Double serviceAddressLng;
        public String serviceDetailAddress;
        public Integer serviceHouseArea;
        /** APPOINT_APPLY, APPOINT_CANCEL (APPOINT_SUCCESS, APPOINT_UP_WORK, APPOINT_FINISH come from the shop). */
        public String status = "APPOINT_APPLY";
        public final long createTime;

        Appointment(String id, String userId, String customerPackageId, long createTime) {
            this.id = id;
            this.userId = userId;
            this.customerPackageId = customerPackageId;
            this.createTime = createTime;
        }
    }

    /** A voucher a customer holds. status "0" unused, "1" used. */
    public static final class UserVoucher {
        public final String id;
        public final String userId;
        public final String voucherId;
        /** How it was got: TAKE, REDEEM, BUY, NEW_USER_TAKE... */
        public final String source;
        public final long takeTime;
        public final long endTime;
        public String status = "0";

        public UserVoucher(String id, String userId, String voucherId, String source, long takeTime, long endTime) {
            this.id = id;
            this.userId = userId;
            this.voucherId = voucherId;
            this.source = source;
            this.takeTime = takeTime;
            this.endTime = endTime;
        }
    }

    /** A voucher that has a price, taken and waiting for its payment (paid: granted as a UserVoucher). */
    public static final class VoucherOrder implements Payable {
        public final String vouchersNo;
        public final String userId;
        public final String voucherId;
        public final double payMoney;
        public final long createTime;
        public boolean paid;

        VoucherOrder(String vouchersNo, String userId, String voucherId, double payMoney, long createTime) {
            this.vouchersNo = vouchersNo;
            this.userId = userId;
            this.voucherId = voucherId;
            this.payMoney = payMoney;
            this.createTime = createTime;
        }

        @Override
        public String payUserId() {
            return userId;
        }

        @Override
        public double payAmount() {
            return payMoney;
        }

        @Override
        public String unpayableReason() {
            return paid ? "订单已支付" : null;
        }
    }

    /** One change of a user's points; money in cents of points (100 = 1 point), type 0 spent, 1 earned. */
    public static final class PointLog {
        public final String userId;
        public final String title;
        public final long money;
        public final int type;
        public final long time;

        PointLog(String userId, String title, long money, int type, long time) {
            this.userId = userId;
            this.title = title;
            this.money = money;
            this.type = type;
            this.time = time;
        }
    }

    /** A points recharge handed to WeChat pay; it stays unpaid (no points are added). */
    public static final class RechargeOrder {
        public final String orderNo;
        public final String userId;
        public final double money;
        public final String prepayId;
        public final long createTime;
        public boolean paid;

        RechargeOrder(String orderNo, String userId, double money, String prepayId, long createTime) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.money = money;
            this.prepayId = prepayId;
            this.createTime = createTime;
        }
    }

    /** What the cashier was asked to pay (a WeChat prepay handed out; the order stays unpaid). */
    public static final class Prepay {
        public final String orderNo;
        public final int orderType;
        public final double amount;
        public final String prepayId;
        public final String userId;

        Prepay(String orderNo, int orderType, double amount, String prepayId, String userId) {
            this.orderNo = orderNo;
            this.orderType = orderType;
            this.amount = amount;
            this.prepayId = prepayId;
            this.userId = userId;
        }
    }

    /** Flash-sale times in the seed are hours from this moment. */
    public final long startedAt = System.currentTimeMillis();
    /** Package id -> stock left / copies sold (filled from the seed on first use). */
    public final Map<Integer, Integer> packageStock = new HashMap<>();
    public final Map<Integer, Integer> packageSales = new HashMap<>();
    /** Flash sale id -> stock left (filled from the seed on first use). */
    public final Map<Integer, Integer> spikeStock = new HashMap<>();
    /** customerPackageId -> order. */
    public final Map<String, PackageOrder> packageOrders = new LinkedHashMap<>();
    public final Map<String, Appointment> appointments = new LinkedHashMap<>();
    public final Map<String, UserVoucher> userVouchers = new LinkedHashMap<>();
    /** vouchersNo -> order of a paid voucher. */
    public final Map<String, VoucherOrder> voucherOrders = new LinkedHashMap<>();
    /** order number -> order the cashier can be asked to pay. */
    public final Map<String, Payable> payables = new HashMap<>();
    public final List<Prepay> prepays = new ArrayList<>();
    /** userId -> points balance in cents of points. */
    public final Map<String, Long> points = new HashMap<>();
    public final List<PointLog> pointLogs = new ArrayList<>();
    /** Exchange keys already used (each key once). */
    public final Set<String> usedPointKeys = new HashSet<>();
    /** "userId code" of the redeem codes used (each code once per user). */
    public final Set<String> redeemedCodes = new HashSet<>();
    public final List<RechargeOrder> recharges = new ArrayList<>();
    /** The holiday blackout "yyyy-MM-dd,yyyy-MM-dd" (null: taken from seed config SPRING_FESTIVAL). */
    public String springFestival;

    /** A new order number: prefix, time and a unique id. */
    public String nextOrderNo(String prefix) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + nextId();
    }
}
