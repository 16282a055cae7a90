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

    // ---- issue 16: push messages, share records ----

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

    // ---- end issue 16 ----

    public User addUser(String mobile, String password) {
        User u = new User(nextId(), mobile, password);
        users.put(u.userId, u);
        return u;
    }
}
