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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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

    // ---- issue 14: shops, service products, service orders; mall order after-sales and reviews ----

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
    public static final class ServiceOrder {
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
    }

    public final java.util.List<ShopComment> shopComments = new java.util.ArrayList<>();
    public final java.util.List<ShopVisit> shopVisits = new java.util.ArrayList<>();
    /** userId -> the shops the user follows, in the order followed. */
    public final Map<String, java.util.Set<String>> shopFollows = new HashMap<>();
    /** orderNo -> service order. */
    public final Map<String, ServiceOrder> serviceOrders = new LinkedHashMap<>();

    // ---- end of issue 14 ----

    private final AtomicLong ids = new AtomicLong(10000);

    Store(JsonObject seed) {
        this.seed = seed;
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

    public User addUser(String mobile, String password) {
        User u = new User(nextId(), mobile, password);
        users.put(u.userId, u);
        return u;
    }
}
