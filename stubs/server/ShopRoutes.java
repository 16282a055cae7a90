// Stand-in backend (stubs/server), not the real service: "Shops (stores) & their service products".
// Shops, their service products and specs come from seed.json ("shops", "serviceProducts");
// a shop is an app shop ("APP": shop/page/card, shopCollection) or a micro shop ("MICRO":
// microShop/queryShopCard, microShop/collect). Comments, follows and page visits are kept; a shop's
// score is the mean of its comments' scores (the seed's score while it has none). Also the H5 page
// of a service product (h5/product) that the product screen's web view opens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Serves the shop and service-product routes from the seed and the in-memory Store. register must
 * run first: it sets the store and adds the seeded comments, dated createdHours before start-up.
 * Shops, products and categories are found by scanning the seed lists, and an unknown shop or
 * product id ends the request with a 404. The card and follow routes answer 404 for a shop of the
 * other type, and follow toggles the shop in the user's set. Comments are sorted newest first and
 * then cut to the page, so with pageNo 2 and pageSize 10 the list holds the 11th to 20th.
 */
public final class ShopRoutes implements Area {

    static final String APP = "APP";
    static final String MICRO = "MICRO";

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        loadSeedComments();
        r.put("shop/sa/shop/queryShopType", Auth.OPTIONAL, this::shopType);
        r.get("shop/page/card", Auth.OPTIONAL, req -> card(req, APP));
        r.get("microprogram/page/microShop/queryShopCard", Auth.OPTIONAL, req -> card(req, MICRO));
        r.get("product/categories/branch/shop", Auth.OPTIONAL, this::branches);
        r.get("product/c/product/list", Auth.OPTIONAL, this::shopProducts);
        r.get("product/c/product/supplier/list", Auth.OPTIONAL, this::areaProducts);
        r.get("product/c/product/{productId}", Auth.OPTIONAL, this::productDetail);
        r.get("product/sa/supply/previewSupplySkuBySkuIdId", Auth.OPTIONAL, this::productSpecs);
        r.get("shop/sgay/shopCollection/collect", Auth.USER, req -> follow(req, APP));
        r.get("microprogram/page/microShop/collect", Auth.USER, req -> follow(req, MICRO));
        r.get("shop/shopComment/list", Auth.OPTIONAL, this::comments);
        r.post("shop/shopComment/save", Auth.USER, this::saveComment);
        r.post("product/sgay/BuriedSVRecord/saveVisitorsToRecord", Auth.OPTIONAL, this::visit);
        r.get("h5/product", Auth.NONE, this::productPage);
    }

    private void loadSeedComments() {
        long now = System.currentTimeMillis();
        for (JsonElement e : store.seedList("shopComments")) {
            JsonObject c = e.getAsJsonObject();
            Integer hours = Json.integer(c, "createdHours");
            Store.ShopComment sc = new Store.ShopComment(store.nextId(), Json.str(c, "shopId"), null,
                    now - (hours == null ? 0 : hours) * 3600_000L);
            sc.username = Json.str(c, "username");
            sc.score = Json.number(c, "score").floatValue();
            sc.comment = Json.str(c, "comment");
            store.shopComments.add(sc);
        }
    }

    // ---- 店铺 ----

    /** Query shopId -> "APP" or "MICRO". */
    private Object shopType(Request req) {
        return type(shop(req.query("shopId")));
    }

    /** Query map {shopId, userId, ...} -> ShopCardEntity of a shop of that type. */
    private Object card(Request req, String type) {
        JsonObject shop = shop(req.query("shopId"));
        if (!type.equals(type(shop))) {
            throw ApiError.notFound("店铺不存在");
        }
        String shopId = Json.str(shop, "shopId");
        List<String> photos = new ArrayList<>();
        for (JsonElement p : array(shop, "photoUrls")) {
            photos.add(req.absolute(p.getAsString()));
        }
        Store.User u = req.user;
        boolean followed = u != null && store.shopFollows.getOrDefault(u.userId, Set.of()).contains(shopId);
        return Json.obj("shopName", Json.str(shop, "shopName"), "simpleName", Json.str(shop, "shopSimpleName"),
                "logoUrl", req.absolute(Json.str(shop, "logoUrl")), "introduction", Json.str(shop, "introduction"),
                "phone", Json.str(shop, "phone"), "areaId", Json.str(shop, "areaId"),
                "address", Json.str(shop, "address"), "additionalAddress", Json.str(shop, "additionalAddress"),
                "lat", Json.number(shop, "lat"), "lng", Json.number(shop, "lng"),
                "status", Json.integer(shop, "status"), "shopMedal", Json.integer(shop, "shopMedal"),
                "score", score(store, shop), "comments", commentsOf(store, shopId).size(), "isCollect", followed,
                "tags", shop.get("tags"), "photoUrls", photos, "contacts", shop.get("contacts"));
    }

    /** Query map {shopId, areaId} -> List<ShopBranchEntity>: the categories of the shop's products. */
    private Object branches(Request req) {
        String shopId = Json.str(shop(req.query("shopId")), "shopId");
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : products()) {
            String cid = Json.str(p, "categoryId");
            if (shopId.equals(Json.str(p, "shopId")) && !out.containsKey(cid)) {
                out.put(cid, Json.obj("categoryId", Integer.parseInt(cid), "categoryName", categoryName(cid)));
            }
        }
        return new ArrayList<>(out.values());
    }

    /** Query map {shopId, categoryId (absent: all)} -> List<ShopProductEntity>. */
    private Object shopProducts(Request req) {
        String shopId = Json.str(shop(req.query("shopId")), "shopId");
        String categoryId = req.query("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products()) {
            if (shopId.equals(Json.str(p, "shopId")) && inCategory(p, categoryId)) {
                out.add(productEntity(req, p));
            }
        }
        return out;
    }

    /** Query areaId, categoryId (empty: all) -> List<ShopProductEntity> of the shops of the area's city. */
    private Object areaProducts(Request req) {
        String areaId = req.query("areaId");
        String categoryId = req.query("categoryId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products()) {
            JsonObject shop = shop(Json.str(p, "shopId"));
            if (sameCity(Json.str(shop, "areaId"), areaId) && inCategory(p, categoryId)) {
                out.add(productEntity(req, p));
            }
        }
        return out;
    }

    /** Path productId -> ProductDetailEntity. */
    private Object productDetail(Request req) {
        JsonObject p = product(req.param("productId"));
        String typeId = Json.str(p, "productTypeId");
        return Json.obj("productId", Json.str(p, "id"), "categoryId", Json.str(p, "categoryId"),
                "productTypeId", typeId, "productName", Json.str(p, "productName"),
                "productTypeName", categoryName(typeId), "productTypeImage", req.absolute(categoryIcon(Json.str(p, "categoryId"))),
                "productImage", req.absolute(Json.str(p, "image")), "bizModelCode", Json.str(p, "bizModelCode"));
    }

    /** Query skuId (the product id) -> List<ProductSpecsEntity>; the "Price" spec lists the service items. */
    private Object productSpecs(Request req) {
        JsonObject p = product(req.query("skuId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(p, "specs")) {
            JsonObject s = e.getAsJsonObject();
            List<JsonObject> prices = new ArrayList<>();
            for (JsonElement i : array(s, "items")) {
                JsonObject item = i.getAsJsonObject();
                prices.add(Json.obj("spuComponentPriceId", Json.str(s, "componentId"),
                        "skuComponentPriceId", Json.str(item, "id"), "type", Json.str(item, "type"),
                        "salaryStart", Json.number(item, "salaryStart"), "salaryEnd", Json.number(item, "salaryStart"),
                        "salaryOriginal", Json.number(item, "salaryOriginal"), "intervalSalaryFlag", false,
                        "salaryUnit", Json.str(item, "salaryUnit")));
            }
            out.add(Json.obj("spuId", Json.str(p, "id"), "skuId", Json.str(p, "id"),
                    "componentId", Json.str(s, "componentId"), "type", Json.integer(s, "type"),
                    "sort", Json.integer(s, "sort"), "code", Json.str(s, "code"), "name", Json.str(s, "name"),
                    "remark", Json.str(s, "remark"), "componentPriceVOList", prices.isEmpty() ? null : prices,
                    "bizModelCode", Json.str(p, "bizModelCode")));
        }
        return out;
    }

    // ---- 关注 / 评论 / 访客 ----

    /** Query shopId, userId -> String: follows the shop, or unfollows it when already followed. */
    private Object follow(Request req, String type) {
        String userId = req.ownUserId(req.query("userId"));
        JsonObject shop = shop(req.query("shopId"));
        if (!type.equals(type(shop))) {
            throw ApiError.notFound("店铺不存在");
        }
        Set<String> mine = store.shopFollows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        String shopId = Json.str(shop, "shopId");
        if (!mine.remove(shopId)) {
            mine.add(shopId);
        }
        return null;
    }

    /** Header shop-id, query map {shopId, pageNo, pageSize} -> ShopCpmmentEntity {list}, newest first. */
    private Object comments(Request req) {
        String id = req.query("shopId");
        String shopId = Json.str(shop(id == null || id.isEmpty() ? req.header("shop-id") : id), "shopId");
        int pageNo = Math.max(1, req.queryInt("pageNo", 1));
        int pageSize = Math.max(1, req.queryInt("pageSize", 10));
        List<Store.ShopComment> all = commentsOf(store, shopId);
        all.sort((a, b) -> Long.compare(b.createdTime, a.createdTime));
        List<JsonObject> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            Store.ShopComment c = all.get(i);
            list.add(Json.obj("username", c.username, "userUrl", req.absolute(c.userUrl),
                    "createdTime", f.format(new Date(c.createdTime)), "score", c.score, "comment", c.comment));
        }
        return Json.obj("list", list);
    }

    /** Body ShopCommentVo {shopId, userId, username, comment, score} -> String. */
    private Object saveComment(Request req) {
        JsonObject b = req.bodyObject();
        Store.User u = req.user();
        req.ownUserId(Json.str(b, "userId"));
        String shopId = Json.str(shop(Json.str(b, "shopId")), "shopId");
        String comment = Json.str(b, "comment");
        if (comment == null || comment.trim().isEmpty()) {
            throw ApiError.bad("评论不能为空");
        }
        Double score = Json.number(b, "score");
        if (score == null || score < 1 || score > 5) {
            throw ApiError.bad("请给门店评分(1-5星)");
        }
        Store.ShopComment c = new Store.ShopComment(store.nextId(), shopId, u.userId, System.currentTimeMillis());
        String name = Json.str(b, "username");
        c.username = name != null && !name.isEmpty() ? name : u.realName != null && !u.realName.isEmpty() ? u.realName : u.nickName;
        c.userUrl = u.avatarUrl;
        c.score = score.floatValue();
        c.comment = comment.trim();
        store.shopComments.add(c);
        return null;
    }

    /** Body BuriedSiteVisitorRecordDto {shopId, userId, city, type, buriedType} -> String. */
    private Object visit(Request req) {
        JsonObject b = req.bodyObject();
        String shopId = Json.str(shop(Json.str(b, "shopId")), "shopId");
        String userId = Json.str(b, "userId");
        if (userId != null && !userId.isEmpty()) {
            req.ownUserId(userId);
        } else {
            userId = null;
        }
        store.shopVisits.add(new Store.ShopVisit(shopId, userId, Json.str(b, "city"), Json.integer(b, "type"),
                Json.integer(b, "buriedType"), System.currentTimeMillis()));
        return null;
    }

    /** Query skuId, shopId -> the product's H5 page: its name, shop and service items with prices. */
    private Object productPage(Request req) {
        JsonObject p = product(req.query("skuId"));
        JsonObject shop = shop(Json.str(p, "shopId"));
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(Json.str(p, "productName"))).append("</title></head><body><h1>")
                .append(html(Json.str(p, "productName"))).append("</h1><p>")
                .append(html(Json.str(shop, "shopName"))).append("</p><ul>");
        for (JsonElement e : array(p, "specs")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("remark")) {
                sb.append("<li>").append(html(Json.str(s, "name"))).append(": ").append(html(Json.str(s, "remark"))).append("</li>");
            }
            for (JsonElement i : array(s, "items")) {
                JsonObject item = i.getAsJsonObject();
                sb.append("<li>").append(html(Json.str(item, "type"))).append(" ")
                        .append(String.format(Locale.ROOT, "%.2f", Json.number(item, "salaryStart")))
                        .append(html(Json.str(item, "salaryUnit"))).append("</li>");
            }
        }
        sb.append("</ul></body></html>");
        return new Router.Raw("text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers (also used by the service orders) ----

    private JsonObject shop(String shopId) {
        return shop(store, shopId);
    }

    /** The seed shop of the id; 404 when unknown. */
    static JsonObject shop(Store store, String shopId) {
        for (JsonElement e : store.seedList("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (shopId != null && shopId.equals(Json.str(s, "shopId"))) {
                return s;
            }
        }
        throw ApiError.notFound("店铺不存在");
    }

    static String type(JsonObject shop) {
        String t = Json.str(shop, "shopType");
        return t == null ? APP : t;
    }

    private JsonObject product(String productId) {
        return product(store, productId);
    }

    /** The seed service product of the id; 404 when unknown. */
    static JsonObject product(Store store, String productId) {
        for (JsonObject p : products(store)) {
            if (productId != null && productId.equals(Json.str(p, "id"))) {
                return p;
            }
        }
        throw ApiError.notFound("产品不存在");
    }

    private List<JsonObject> products() {
        return products(store);
    }

    static List<JsonObject> products(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("serviceProducts")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The service items (the "Price" spec's items) of a product. */
    static List<JsonObject> priceItems(JsonObject product) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(product, "specs")) {
            JsonObject s = e.getAsJsonObject();
            if ("Price".equals(Json.str(s, "code"))) {
                for (JsonElement i : array(s, "items")) {
                    out.add(i.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Two area codes of the same city (the first four digits, as the app compares them). */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4));
    }

    private JsonObject productEntity(Request req, JsonObject p) {
        return Json.obj("id", Json.str(p, "id"), "shopId", Json.str(p, "shopId"),
                "productName", Json.str(p, "productName"), "image", req.absolute(Json.str(p, "image")),
                "bizModelCode", Json.str(p, "bizModelCode"), "cooperate", Json.str(p, "cooperate"),
                "salaryStart", Json.number(p, "salaryStart"), "salaryOriginal", Json.number(p, "salaryOriginal"),
                "salesVolume", Json.integer(p, "salesVolume"));
    }

    private static boolean inCategory(JsonObject p, String categoryId) {
        return categoryId == null || categoryId.isEmpty() || categoryId.equals(Json.str(p, "categoryId"));
    }

    private static List<Store.ShopComment> commentsOf(Store store, String shopId) {
        List<Store.ShopComment> out = new ArrayList<>();
        for (Store.ShopComment c : store.shopComments) {
            if (c.shopId.equals(shopId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The mean of the shop's comment scores to one decimal, or the seed's score while it has none
     *  (the shop page and the followed shops). */
    static Float score(Store store, JsonObject shop) {
        List<Store.ShopComment> cs = commentsOf(store, Json.str(shop, "shopId"));
        if (cs.isEmpty()) {
            Double s = Json.number(shop, "score");
            return s == null ? null : s.floatValue();
        }
        double sum = 0;
        for (Store.ShopComment c : cs) {
            sum += c.score;
        }
        return (float) (Math.round(sum / cs.size() * 10) / 10.0);
    }

    /** Name of a category or sub-category of the seed. */
    private String categoryName(String id) {
        JsonObject c = category(id);
        return c == null ? null : Json.str(c, "name");
    }

    private String categoryIcon(String id) {
        JsonObject c = category(id);
        return c == null ? null : Json.str(c, "icon");
    }

    private JsonObject category(String id) {
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Json.str(c, "id"))) {
                return c;
            }
            for (JsonElement ch : array(c, "children")) {
                if (id.equals(Json.str(ch.getAsJsonObject(), "id"))) {
                    return ch.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
