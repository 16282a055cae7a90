// Stand-in backend (stubs/server), not the real service: "Home page config & content" (api.md §5) and
// the package lists the home page and the house-keeping tab show. The home banner, the package
// sections (flash sales, daily cleaning, appliance cleaning, nanny) of the user's city, the group-buy
// goods with the user's promoter, and the city list of the location
// picker. A district (areaId 330212) belongs to the city whose code shares its first four digits
// (330200); packages and shops belong to a city or district.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeRoutes implements Area {

    private static final long HOUR_MS = 60L * 60 * 1000;

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("settings/config/getCategoryNew", Auth.OPTIONAL, this::configure);
        r.get("market/homeInfo/getSGAYHomeGroupGoods", Auth.OPTIONAL, this::groupGoods);
        r.get("packages/packageInfo/querySpikeAndPackagesV2", Auth.OPTIONAL, this::spikeAndPackages);
        r.get("packages/packageInfo/queryPackagesPageByType", Auth.OPTIONAL, this::packagesByType);
        r.get("area/page/city/initial", Auth.NONE, this::cities);
    }

    // ---- 首页配置 ----

    /** Query areaId -> MainConfigureEntity {id, bannerNew}: the home banner of the seed. Relative web
     *  links (linkType 2) become full URLs on the host the app called. */
    private Object configure(Request req) {
        JsonObject banner = null;
        for (JsonElement e : store.seedList("banners")) {
            JsonObject b = e.getAsJsonObject();
            if ("HOME_BANNER".equals(Json.str(b, "code"))) {
                banner = b.deepCopy();
            }
        }
        if (banner != null && banner.has("imgUrls")) {
            for (JsonElement e : banner.getAsJsonArray("imgUrls")) {
                JsonObject item = e.getAsJsonObject();
                Json.put(item, "imageUrl", req.absolute(Json.str(item, "imageUrl")));
                JsonObject extra = item.getAsJsonObject("extraObject");
                JsonObject android = extra == null ? null : extra.getAsJsonObject("andorid");
                if (android != null && Integer.valueOf(2).equals(Json.integer(item, "linkType"))) {
                    Json.put(android, "linkUrl", req.absolute(Json.str(android, "linkUrl")));
                }
            }
        }
        String city = cityCode(req.query("areaId"));
        return Json.obj("id", "home-" + (city == null ? "all" : city), "bannerNew", banner);
    }

    // ---- 推广员与拼团 ----

    /** Query userId -> SGAYHomeInfoVo: the user's promoter (the one whose share the user came through
     *  last, else the promoter the user collected last), whether the user collected the promoter and
     *  came through the promoter's share today, and the goods on group buy. */
    private Object groupGoods(Request req) {
        JsonObject out = new JsonObject();
        Store.User me = req.user;
        if (me != null) {
            req.ownUserId(req.query("userId"));
            Store.PromoteVisit last = PromoterRoutes.lastVisit(store, me.userId, null);
            String promoterId = last != null ? last.promoterId : null;
            String shareId = last != null ? last.shareId : null;
            Store.User promoter = promoterId == null ? null : store.users.get(promoterId);
            if (promoter != null && !promoter.cancelled) {
                Store.PromoteVisit lastOfPromoter = PromoterRoutes.lastVisit(store, me.userId, promoterId);
                Json.put(out, "promoteUserId", promoter.userId);
                Json.put(out, "promoteUserName", PromoterRoutes.displayName(promoter));
                Json.put(out, "promoteUserImg", req.absolute(promoter.avatarUrl));
                Json.put(out, "shareId", shareId);
                Json.put(out, "isCollection", false);
                Json.put(out, "checkInOrNotToday", lastOfPromoter != null && sameDay(lastOfPromoter.time, System.currentTimeMillis()));
            }
        }
        List<JsonObject> group = new ArrayList<>();
        for (JsonElement e : store.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("group")) {
                continue;
            }
            JsonObject spec = cheapest(g, "groupPrice");
            group.add(Json.obj("goodsId", Json.str(g, "goodsId"), "goodsName", Json.str(g, "goodsName"),
                    "goodsImage", req.absolute(Json.str(g, "headImage")),
                    "groupPrice", money(Json.number(spec, "groupPrice")),
                    "tagPrice", money(Json.number(spec, "tagPrice"))));
        }
        Json.put(out, "groupGoods", group);
        return out;
    }

    // ---- 商品（搜索结果） ----

    /** GoodsHomeVo.ContentDTO of one goods. Promoted goods carry the share of the user's promoter. */
    static JsonObject goodsRow(Store store, Request req, JsonObject g, Store.User me) {
        JsonObject spec = cheapest(g, "sellingPrice");
        JsonObject promote = g.getAsJsonObject("promote");
        boolean promoted = promote != null && Boolean.TRUE.equals(Json.bool(promote, "isPromote"));
        JsonObject row = Json.obj("goodsId", Json.str(g, "goodsId"), "goodsName", Json.str(g, "goodsName"),
                "description", Json.str(g, "description"),
                "publicityImage", req.absolute(Json.str(g, "headImage")),
                "headImage", req.absolute(Json.str(g, "headImage")),
                "sellingPrice", Json.number(spec, "sellingPrice"), "tagPrice", Json.number(spec, "tagPrice"),
                "salesVolume", Json.integer(g, "salesVolume"),
                "promotePrice", promoted ? Json.number(spec, "promotePrice") : null,
                "isPromote", promoted, "isOnShelfPromotion", promoted ? 1 : 0,
                "reward", promoted ? Json.number(promote, "reward") : null,
                "specification", Json.str(spec, "specification"),
                "isCollection", false);
        if (promoted && me != null) {
            Store.PromoteVisit last = PromoterRoutes.lastVisit(store, me.userId, null);
            if (last != null) {
                Json.put(row, "shareId", last.shareId);
                Json.put(row, "promoteUserId", last.promoterId);
            }
        }
        return row;
    }

    // ---- 套餐（首页专区与家政服务页） ----

    /** Header userId, query areaCode -> PackageAndFlashSalesEntity: the flash sale of the city, its
     *  packages by home section, and whether the user holds vouchers about to expire. */
    private Object spikeAndPackages(Request req) {
        String areaCode = req.query("areaCode");
        JsonObject out = new JsonObject();
        Json.put(out, "spike", spike(req, areaCode));
        List<JsonObject> all = new ArrayList<>();
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        sections.put("daily", new ArrayList<>());
        sections.put("appliance", new ArrayList<>());
        sections.put("nanny", new ArrayList<>());
        for (JsonObject p : packages(store, areaCode, null, null)) {
            JsonObject row = packageRow(req, p);
            all.add(row);
            List<JsonObject> section = sections.get(Json.str(p, "section"));
            if (section != null) {
                section.add(row);
            }
        }
        Json.put(out, "packages", all);
        for (Map.Entry<String, List<JsonObject>> e : sections.entrySet()) {
            Json.put(out, e.getKey(), e.getValue());
        }
        Json.put(out, "voucherIsShow", 0);
        Json.put(out, "voucherExpireCount", 0);
        return out;
    }

    /** PackageAreaListVo of the city: the sales going on now (time left until the first of them
     *  ends), else the next ones to start (time until they start), else none. */
    private JsonObject spike(Request req, String areaCode) {
        long now = System.currentTimeMillis();
        long base = store.homeClock;
        List<JsonObject> ongoing = new ArrayList<>();
        List<JsonObject> coming = new ArrayList<>();
        long ongoingEnd = Long.MAX_VALUE;
        long comingStart = Long.MAX_VALUE;
        for (JsonElement e : store.seedList("flashSales")) {
            JsonObject sale = e.getAsJsonObject();
            JsonObject p = packageById(Json.integer(sale, "packageId"));
            if (p == null || !inArea(Json.str(p, "areaCode"), areaCode)) {
                continue;
            }
            long start = base + Math.round(Json.number(sale, "startHours") * HOUR_MS);
            long end = base + Math.round(Json.number(sale, "endHours") * HOUR_MS);
            if (start <= now && now < end) {
                ongoing.add(sale);
                ongoingEnd = Math.min(ongoingEnd, end);
            } else if (now < start) {
                coming.add(sale);
                comingStart = Math.min(comingStart, start);
            }
        }
        String status;
        long timestamp;
        List<JsonObject> shown = new ArrayList<>();
        if (!ongoing.isEmpty()) {
            status = "Ongoing";
            timestamp = ongoingEnd - now;
            shown.addAll(ongoing);
        } else if (!coming.isEmpty()) {
            status = "NotStarted";
            timestamp = comingStart - now;
            for (JsonObject sale : coming) {
                if (base + Math.round(Json.number(sale, "startHours") * HOUR_MS) == comingStart) {
                    shown.add(sale);
                }
            }
        } else {
            status = "End";
            timestamp = 0;
        }
        List<JsonObject> vos = new ArrayList<>();
        for (JsonObject sale : shown) {
            JsonObject p = packageById(Json.integer(sale, "packageId"));
            vos.add(Json.obj("id", Json.integer(sale, "id"), "packageId", Json.str(p, "id"),
                    "packageName", Json.str(p, "name"), "headImageUrl", req.absolute(Json.str(p, "headImageUrl")),
                    "priceSpike", money(Json.number(sale, "spikePrice")),
                    "originalPrice", Json.number(p, "originalPrice"),
                    "inventory", Json.integer(sale, "stock"), "initialInventory", Json.integer(sale, "stock")));
        }
        return Json.obj("timeStatus", status, "timestamp", timestamp, "spikeVos", vos);
    }

    /** Query QueryPackageRequest {type, packageName, areaCode, pageNo, pageSize, userId} ->
     *  HouseKeepingVO: the packages of a home section (daily, appliance, nanny) in the city whose
     *  name or description holds the words. */
    private Object packagesByType(Request req) {
        String type = req.query("type");
        if (type == null || type.isEmpty()) {
            throw ApiError.bad("请选择套餐分类");
        }
        List<JsonObject> found = packages(store, req.query("areaCode"), type, req.query("packageName"));
        int pageNo = req.queryInt("pageNo", 1);
        int pageSize = req.queryInt("pageSize", 10);
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject p : page(found, pageNo, pageSize)) {
            content.add(packageRow(req, p));
        }
        return Json.obj("content", content, "pageNo", pageNo, "pageSize", pageSize, "total", found.size());
    }

    /** Packages of the seed in the area, of a section (null: any), whose name or description holds
     *  the words (null or empty: any), by their sort. */
    static List<JsonObject> packages(Store store, String areaCode, String section, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (!inArea(Json.str(p, "areaCode"), areaCode)) {
                continue;
            }
            if (section != null && !section.equals(Json.str(p, "section"))) {
                continue;
            }
            if (!matches(words, Json.str(p, "name"), Json.str(p, "description"))) {
                continue;
            }
            out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject p) -> Json.integer(p, "sort")));
        return out;
    }

    /** A package as PackageInfoEntity / HouseKeepingVO.ContentDTO. */
    static JsonObject packageRow(Request req, JsonObject p) {
        String biz = Json.str(p, "bizModelCode");
        return Json.obj("id", Json.integer(p, "id"), "name", Json.str(p, "name"),
                "headImageUrl", req.absolute(Json.str(p, "headImageUrl")),
                "description", Json.str(p, "description"), "categoryId", Json.str(p, "categoryId"),
                "bizModelCode", biz == null ? "" : biz,
                "originalPrice", Json.number(p, "originalPrice"), "sellingPrice", Json.number(p, "sellingPrice"),
                "isPromote", false, "isOnShelf", 1, "isOnShelfPromotion", 0, "isShowHome", 1, "isDeleted", false,
                "inventory", Json.integer(p, "inventory"), "salesVolume", 0,
                "purchaseLimits", Json.integer(p, "purchaseLimits"), "validityDays", Json.integer(p, "validityDays"),
                "initialPurchaseQuantity", Json.integer(p, "initialPurchaseQuantity"),
                "advanceReservation", Json.integer(p, "advanceReservation"),
                "areaCode", Json.str(p, "areaCode"), "areaValue", Json.str(p, "areaValue"), "sort", Json.integer(p, "sort"));
    }

    private JsonObject packageById(Integer id) {
        for (JsonElement e : store.seedList("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (id != null && id.equals(Json.integer(p, "id"))) {
                return p;
            }
        }
        return null;
    }

    // ---- 城市列表 ----

    /** NormalAddressEntity: the cities served, grouped by the initial of their pinyin. */
    private Object cities(Request req) {
        Map<String, JsonArray> byInitial = new java.util.TreeMap<>();
        for (JsonElement e : store.seedList("areas")) {
            JsonObject a = e.getAsJsonObject();
            byInitial.computeIfAbsent(Json.str(a, "initial"), k -> new JsonArray())
                    .add(Json.obj("name", Json.str(a, "city"), "gbCode", Json.str(a, "gbCode")));
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonArray> e : byInitial.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    // ---- helpers ----

    /** The city code of an area code: "330212" -> "330200"; null for none. */
    static String cityCode(String areaCode) {
        if (areaCode == null || areaCode.length() < 6) {
            return null;
        }
        return areaCode.substring(0, 4) + "00";
    }

    /** Whether something of the area (a city or a district) is offered in the asked area; any area
     *  when none is asked. */
    static boolean inArea(String itemArea, String askedArea) {
        if (askedArea == null || askedArea.isEmpty()) {
            return true;
        }
        String city = cityCode(itemArea);
        return city != null && city.equals(cityCode(askedArea))
                && (itemArea.equals(city) || itemArea.equals(askedArea) || askedArea.equals(cityCode(askedArea)));
    }

    /** Whether the words (trimmed; empty matches all) occur in one of the texts. */
    static boolean matches(String words, String... texts) {
        if (words == null || words.trim().isEmpty()) {
            return true;
        }
        String w = words.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** The spec of the goods with the lowest value of the price field. */
    static JsonObject cheapest(JsonObject goods, String field) {
        JsonObject best = null;
        if (goods.has("specs")) {
            for (JsonElement e : goods.getAsJsonArray("specs")) {
                JsonObject s = e.getAsJsonObject();
                Double v = Json.number(s, field);
                if (v != null && (best == null || v < Json.number(best, field))) {
                    best = s;
                }
            }
        }
        return best == null ? new JsonObject() : best;
    }

    /** A price as text with two decimals ("69.00"), or null. */
    static String money(Double v) {
        return v == null ? null : String.format(Locale.ROOT, "%.2f", v);
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static boolean sameDay(long a, long b) {
        Calendar x = Calendar.getInstance();
        x.setTimeInMillis(a);
        Calendar y = Calendar.getInstance();
        y.setTimeInMillis(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}
