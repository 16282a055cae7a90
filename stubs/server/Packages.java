// Stand-in backend (stubs/server), not the real service: the package catalogue as the routes see it
// (seed.json "packages" and "flashSales" with their live stock), shared by every route that shows a
// package or a flash sale: area match, stock, flash-sale state, and the app's beans PackageInfoEntity,
// PackageDetailEntity, SpikeVosDTO / PackageAreaListVo and SpikeListVo. Money helpers for all prices.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Packages {

    /** Flash-sale states, as the app names them. */
    public static final String NOT_STARTED = "NotStarted";
    public static final String ONGOING = "Ongoing";
    public static final String END = "End";

    private static final long HOUR = 60L * 60 * 1000;

    private Packages() {
    }

    // ---- catalogue ----

    /** The package of an id (text or number), or null. */
    public static JsonObject find(Store store, String id) {
        Integer n = parseId(id);
        if (n == null) {
            return null;
        }
        for (JsonElement e : store.seedList("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() == n) {
                return p;
            }
        }
        return null;
    }

    /** The package of an id; 404 when there is none. */
    public static JsonObject get(Store store, String id) {
        JsonObject p = find(store, id);
        if (p == null) {
            throw ApiError.notFound("套餐不存在");
        }
        return p;
    }

    /** Packages of the area (areaId a city or district code; empty = all), in their sort order. */
    public static List<JsonObject> inArea(Store store, String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (inArea(Json.str(p, "areaCode"), areaId)) {
                out.add(p);
            }
        }
        out.sort((a, b) -> Integer.compare(intOf(a, "sort", 0), intOf(b, "sort", 0)));
        return out;
    }

    /** A package of a city serves the city and its districts: the first four digits of the codes match. */
    public static boolean inArea(String packageAreaCode, String areaId) {
        if (areaId == null || areaId.isEmpty() || packageAreaCode == null || packageAreaCode.isEmpty()) {
            return true;
        }
        return areaId.length() >= 4 && packageAreaCode.length() >= 4
                && areaId.substring(0, 4).equals(packageAreaCode.substring(0, 4));
    }

    /** A package with a bizModelCode only takes consultations; the others are sold from stock. */
    public static boolean soldFromStock(JsonObject pkg) {
        String code = Json.str(pkg, "bizModelCode");
        return code == null || code.isEmpty();
    }

    public static int id(JsonObject pkg) {
        return pkg.get("id").getAsInt();
    }

    public static int stock(Store store, JsonObject pkg) {
        return store.packageStock.computeIfAbsent(id(pkg), k -> intOf(pkg, "inventory", 0));
    }

    public static int sales(Store store, JsonObject pkg) {
        return store.packageSales.getOrDefault(id(pkg), 0);
    }

    /** Takes (n > 0) or gives back (n < 0) copies of the package. */
    public static void takeStock(Store store, JsonObject pkg, int n) {
        store.packageStock.put(id(pkg), stock(store, pkg) - n);
        store.packageSales.put(id(pkg), Math.max(0, sales(store, pkg) + n));
    }

    /** The city's districts (seed "areas"), where a package of that city may be used. */
    public static List<String> districts(Store store, String cityCode) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : store.seedList("areas")) {
            JsonObject city = e.getAsJsonObject();
            if (inArea(cityCode, Json.str(city, "gbCode")) && city.has("districts")) {
                for (JsonElement d : city.getAsJsonArray("districts")) {
                    out.add(Json.str(d.getAsJsonObject(), "name"));
                }
            }
        }
        return out;
    }

    // ---- flash sales ----

    /** The flash sale of an id, or null. */
    public static JsonObject findSpike(Store store, String id) {
        Integer n = parseId(id);
        if (n == null) {
            return null;
        }
        for (JsonElement e : store.seedList("flashSales")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsInt() == n) {
                return s;
            }
        }
        return null;
    }

    public static JsonObject getSpike(Store store, String id) {
        JsonObject s = findSpike(store, id);
        if (s == null) {
            throw ApiError.notFound("秒杀活动不存在");
        }
        return s;
    }

    public static int spikeStock(Store store, JsonObject spike) {
        return store.spikeStock.computeIfAbsent(spike.get("id").getAsInt(), k -> intOf(spike, "stock", 0));
    }

    public static void takeSpikeStock(Store store, JsonObject spike, int n) {
        store.spikeStock.put(spike.get("id").getAsInt(), spikeStock(store, spike) - n);
    }

    public static long spikeStart(Store store, JsonObject spike) {
        return store.startedAt + (long) (spike.get("startHours").getAsDouble() * HOUR);
    }

    public static long spikeEnd(Store store, JsonObject spike) {
        return store.startedAt + (long) (spike.get("endHours").getAsDouble() * HOUR);
    }

    public static String spikeState(Store store, JsonObject spike, long now) {
        if (now < spikeStart(store, spike)) {
            return NOT_STARTED;
        }
        return now < spikeEnd(store, spike) ? ONGOING : END;
    }

    /** Milliseconds left until the sale starts (not started) or ends (ongoing); 0 once ended. */
    public static long spikeMillisLeft(Store store, JsonObject spike, long now) {
        switch (spikeState(store, spike, now)) {
            case NOT_STARTED:
                return spikeStart(store, spike) - now;
            case ONGOING:
                return spikeEnd(store, spike) - now;
            default:
                return 0L;
        }
    }

    /** PackageAreaListVo of an area: the running session (the sales ongoing, counting down to the first
     *  end), else the next one (the sales not started, counting down to the first start), else End. */
    public static JsonObject spikeArea(Request req, Store store, String areaId) {
        long now = System.currentTimeMillis();
        List<JsonObject> ongoing = new ArrayList<>();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement e : store.seedList("flashSales")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject pkg = find(store, Json.str(s, "packageId"));
            if (pkg == null || !inArea(Json.str(pkg, "areaCode"), areaId)) {
                continue;
            }
            String state = spikeState(store, s, now);
            if (ONGOING.equals(state)) {
                ongoing.add(s);
            } else if (NOT_STARTED.equals(state)) {
                upcoming.add(s);
            }
        }
        List<JsonObject> session = !ongoing.isEmpty() ? ongoing : upcoming;
        String state = !ongoing.isEmpty() ? ONGOING : !upcoming.isEmpty() ? NOT_STARTED : END;
        long left = 0;
        JsonArray vos = new JsonArray();
        for (JsonObject s : session) {
            long l = spikeMillisLeft(store, s, now);
            left = left == 0 ? l : Math.min(left, l);
            vos.add(spikeVo(req, store, s));
        }
        return Json.obj("timeStatus", state, "timestamp", left, "spikeVos", vos);
    }

    /** PackageAreaListVo.SpikeVosDTO. */
    public static JsonObject spikeVo(Request req, Store store, JsonObject spike) {
        JsonObject pkg = get(store, Json.str(spike, "packageId"));
        return Json.obj("id", spike.get("id").getAsInt(), "packageId", Json.str(spike, "packageId"),
                "packageName", Json.str(pkg, "name"), "headImageUrl", req.absolute(Json.str(pkg, "headImageUrl")),
                "priceSpike", text(spike.get("spikePrice").getAsDouble()),
                "originalPrice", pkg.get("originalPrice").getAsDouble(),
                "inventory", spikeStock(store, spike), "initialInventory", intOf(spike, "stock", 0));
    }

    /** SpikeListVo: the package in its flash sale, with the sale's state and time left. */
    public static JsonObject spikeDetail(Request req, Store store, JsonObject spike) {
        JsonObject pkg = get(store, Json.str(spike, "packageId"));
        long now = System.currentTimeMillis();
        JsonObject o = Json.obj("packageName", Json.str(pkg, "name"),
                "headImageUrl", req.absolute(Json.str(pkg, "headImageUrl")),
                "priceSpike", spike.get("spikePrice").getAsDouble(),
                "originalPrice", pkg.get("originalPrice").getAsDouble(),
                "inventory", spikeStock(store, spike), "purchaseLimits", intOf(spike, "limit", 0),
                "initialPurchaseQuantity", 1, "timeStatus", spikeState(store, spike, now),
                "timestamp", spikeMillisLeft(store, spike, now));
        addImages(req, o, pkg);
        return o;
    }

    // ---- the app's package beans ----

    /** PackageInfoEntity. */
    public static JsonObject info(Request req, Store store, JsonObject pkg) {
        return Json.obj("id", id(pkg), "name", Json.str(pkg, "name"), "categoryId", Json.str(pkg, "categoryId"),
                "description", Json.str(pkg, "description"), "headImageUrl", req.absolute(Json.str(pkg, "headImageUrl")),
                "originalPrice", pkg.get("originalPrice").getAsDouble(),
                "sellingPrice", pkg.get("sellingPrice").getAsDouble(), "inventory", stock(store, pkg),
                "purchaseLimits", intOf(pkg, "purchaseLimits", 0),
                "initialPurchaseQuantity", intOf(pkg, "initialPurchaseQuantity", 1),
                "advanceReservation", intOf(pkg, "advanceReservation", 0),
                "validityDays", intOf(pkg, "validityDays", 0), "areaCode", Json.str(pkg, "areaCode"),
                "areaValue", Json.str(pkg, "areaValue"), "sort", intOf(pkg, "sort", 0), "isOnShelf", 1,
                "isDeleted", false, "isPromote", false);
    }

    /** PackageDetailEntity. */
    public static JsonObject detail(Request req, Store store, JsonObject pkg) {
        JsonArray range = new JsonArray();
        for (String d : districts(store, Json.str(pkg, "areaCode"))) {
            range.add(d);
        }
        JsonObject o = Json.obj("name", Json.str(pkg, "name"), "bizModelCode", Json.str(pkg, "bizModelCode"),
                "sellingPrice", pkg.get("sellingPrice").getAsDouble(),
                "originalPrice", pkg.get("originalPrice").getAsDouble(), "salesVolume", sales(store, pkg),
                "inventory", stock(store, pkg), "purchaseLimits", intOf(pkg, "purchaseLimits", 0),
                "initialPurchaseQuantity", intOf(pkg, "initialPurchaseQuantity", 1),
                "useAddressZoneName", Json.str(pkg, "areaValue"), "useAddressRange", range,
                "headImage", image(req, Json.str(pkg, "headImageUrl")));
        addImages(req, o, pkg);
        return o;
    }

    /** coverImage (the first picture), video (when there is one) and detailImages. */
    private static void addImages(Request req, JsonObject o, JsonObject pkg) {
        JsonArray images = pkg.has("images") ? pkg.getAsJsonArray("images") : new JsonArray();
        JsonArray details = new JsonArray();
        for (JsonElement e : images) {
            details.add(image(req, e.getAsString()));
        }
        String cover = images.size() > 0 ? images.get(0).getAsString() : Json.str(pkg, "headImageUrl");
        Json.put(o, "coverImage", image(req, cover));
        String video = Json.str(pkg, "videoUrl");
        if (video != null && !video.isEmpty()) {
            Json.put(o, "video", image(req, video));
        }
        Json.put(o, "detailImages", details);
    }

    /** ImageDTO {imageUrl}. */
    private static JsonObject image(Request req, String url) {
        return Json.obj("imageUrl", req.absolute(url));
    }

    // ---- helpers ----

    static int intOf(JsonObject o, String key, int def) {
        Integer v = Json.integer(o, key);
        return v == null ? def : v;
    }

    private static Integer parseId(String id) {
        if (id == null) {
            return null;
        }
        try {
            return Integer.valueOf(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Rounded to the cent. */
    public static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A money amount as text with two decimals ("336.00"). */
    public static String text(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time as the app shows and parses it: "yyyy-MM-dd HH:mm:ss" (the server's time zone). */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    public static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }
}
