// Stand-in backend (stubs/server), not the real service: "Home page config & content" and
// the package lists the home page and the house-keeping tab show. The home banner, the package
// sections (flash sales, daily cleaning, appliance cleaning, nanny) of the user's city (Packages), the
// user's promoter with the groups open for the promoter's goods, and the city list of the location
// picker.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeRoutes implements Area {

    /** Vouchers ending within this time are "about to expire". */
    private static final long EXPIRING_MS = 3L * 24 * 60 * 60 * 1000;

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
                absoluteLinks(req, e.getAsJsonObject());
            }
        }
        String areaId = req.query("areaId");
        return Json.obj("id", "home-" + (areaId == null || areaId.isEmpty() ? "all" : areaId), "bannerNew", banner);
    }

    /** Makes a banner item's image and its relative web link (linkType 2) full URLs on the host the
     *  app called (the home and the mall banners). */
    static void absoluteLinks(Request req, JsonObject item) {
        Json.put(item, "imageUrl", req.absolute(Json.str(item, "imageUrl")));
        JsonObject extra = item.getAsJsonObject("extraObject");
        JsonObject android = extra == null ? null : extra.getAsJsonObject("andorid");
        if (android != null && Integer.valueOf(2).equals(Json.integer(item, "linkType"))) {
            Json.put(android, "linkUrl", req.absolute(Json.str(android, "linkUrl")));
        }
    }

    // ---- 推广员与拼团 ----

    /** Query userId -> SGAYHomeInfoVo: the user's promoter (the one whose share the user came through
     *  last, else the promoter the user collected last), whether the user collected the promoter and
     *  came through the promoter's share today, and the goods on group buy, each with the open group
     *  of the promoter ending soonest. */
    private Object groupGoods(Request req) {
        JsonObject out = new JsonObject();
        Store.User me = req.user;
        Store.User promoter = null;
        if (me != null) {
            req.ownUserId(req.query("userId"));
            Store.PromoteVisit last = PromoterRoutes.lastVisit(store, me.userId, null);
            Store.Collection collected = null;
            for (Store.Collection c : store.collections.values()) {
                if (c.userId.equals(me.userId) && c.type == 3) {
                    collected = c;
                }
            }
            String promoterId = last != null ? last.promoterId : collected != null ? collected.businessId : null;
            promoter = promoterId == null ? null : store.users.get(promoterId);
            if (promoter != null && !promoter.cancelled) {
                String shareId = last != null ? last.shareId : PromoterRoutes.shareOf(store, promoter.userId,
                        collected.shareId);
                Store.PromoteVisit lastOfPromoter = PromoterRoutes.lastVisit(store, me.userId, promoter.userId);
                Store.Collection collection = null;
                for (Store.Collection c : store.collections.values()) {
                    if (c.userId.equals(me.userId) && c.type == 3 && c.businessId.equals(promoter.userId)) {
                        collection = c;
                    }
                }
                Json.put(out, "promoteUserId", promoter.userId);
                Json.put(out, "promoteUserName", PromoterRoutes.displayName(promoter));
                Json.put(out, "promoteUserImg", req.absolute(promoter.avatarUrl));
                Json.put(out, "shareId", shareId);
                Json.put(out, "isCollection", collection != null);
                Json.put(out, "collectionId", collection == null ? null : collection.id);
                Json.put(out, "checkInOrNotToday", lastOfPromoter != null && sameDay(lastOfPromoter.time, System.currentTimeMillis()));
            } else {
                promoter = null;
            }
        }
        long now = System.currentTimeMillis();
        List<JsonObject> group = new ArrayList<>();
        for (JsonElement e : store.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("group") || !MallRoutes.onShelf(g)) {
                continue;
            }
            String goodsId = Json.str(g, "goodsId");
            Store.GroupFound open = null;
            for (Store.GroupFound f : store.groupFounds.values()) {
                if (f.goodsId.equals(goodsId) && "GROUP_DOING".equals(f.status(now))
                        && (promoter == null || promoter.userId.equals(f.promoteUserId))
                        && (open == null || f.endTime < open.endTime)) {
                    open = f;
                }
            }
            group.add(Json.obj("goodsId", goodsId, "goodsName", Json.str(g, "goodsName"),
                    "goodsImage", req.absolute(Json.str(g, "headImage")),
                    "groupFoundId", open == null ? null : open.id,
                    "groupPrice", money(MallRoutes.min(g, "groupPrice")),
                    "tagPrice", money(MallRoutes.min(g, "tagPrice"))));
        }
        Json.put(out, "groupGoods", group);
        return out;
    }

    // ---- 套餐（首页专区与家政服务页） ----

    /** Header userId, query areaCode -> PackageAndFlashSalesEntity: the flash sale of the city, its
     *  packages by home section, and the user's vouchers about to expire (within three days). */
    private Object spikeAndPackages(Request req) {
        String areaCode = req.query("areaCode");
        JsonObject out = new JsonObject();
        Json.put(out, "spike", Packages.spikeArea(req, store, areaCode));
        List<JsonObject> all = new ArrayList<>();
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        sections.put("daily", new ArrayList<>());
        sections.put("appliance", new ArrayList<>());
        sections.put("nanny", new ArrayList<>());
        for (JsonObject p : packages(store, areaCode, null, null)) {
            JsonObject row = packageRow(req, store, p);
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
        int expiring = 0;
        String userId = req.header("userId");
        if (req.user != null && userId != null && !userId.isEmpty()) {
            req.ownUserId(userId);
            long now = System.currentTimeMillis();
            for (Store.UserVoucher uv : store.userVouchers.values()) {
                if (uv.userId.equals(userId) && "0".equals(uv.status) && uv.endTime > now
                        && uv.endTime - now <= EXPIRING_MS) {
                    expiring++;
                }
            }
        }
        Json.put(out, "voucherIsShow", expiring > 0 ? 1 : 0);
        Json.put(out, "voucherExpireCount", expiring);
        return out;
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
            content.add(packageRow(req, store, p));
        }
        return Json.obj("content", content, "pageNo", pageNo, "pageSize", pageSize, "total", found.size());
    }

    /** Packages of the seed in the area, of a section (null: any), whose name or description holds
     *  the words (null or empty: any), by their sort. */
    static List<JsonObject> packages(Store store, String areaCode, String section, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Packages.inArea(store, areaCode)) {
            if (section != null && !section.equals(Json.str(p, "section"))) {
                continue;
            }
            if (!matches(words, Json.str(p, "name"), Json.str(p, "description"))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /** A package as PackageInfoEntity / HouseKeepingVO.ContentDTO, with its stock and sales. */
    static JsonObject packageRow(Request req, Store store, JsonObject p) {
        JsonObject row = Packages.info(req, store, p);
        String biz = Json.str(p, "bizModelCode");
        Json.put(row, "bizModelCode", biz == null ? "" : biz);
        Json.put(row, "salesVolume", Packages.sales(store, p));
        Json.put(row, "isOnShelfPromotion", 0);
        Json.put(row, "isShowHome", 1);
        return row;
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

    /** A price as text with two decimals ("69.00"), or null. */
    static String money(Double v) {
        return v == null ? null : Packages.text(v);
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
