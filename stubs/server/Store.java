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

    // ---- issue 11: home page, location, search, promotion ----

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
    /** Flash-sale times in the seed are hours from this moment. */
    public final long homeClock = System.currentTimeMillis();

    // ---- end of issue 11 ----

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
