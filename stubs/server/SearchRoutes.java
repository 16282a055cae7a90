// Stand-in backend (stubs/server), not the real service: "Search, categories, hot words".
// The search page looks for house-keeping packages of the user's city (searchType 1), mall goods (2)
// or shops of the city, nearest first (3), whose names or descriptions hold the words.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SearchRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("market/homeInfo/searchByType", Auth.OPTIONAL, this::search);
    }

    /** Query NewSearchRequest {searchType, keyWord, areaCode, lat, lng, pageNo, pageSize, userId} ->
     *  NewSearchVO {content}. Prices come as text. */
    private Object search(Request req) {
        String type = req.query("searchType");
        String words = req.query("keyWord");
        String areaCode = req.query("areaCode");
        Store.User me = req.user;
        if (me != null) {
            req.ownUserId(req.query("userId"));
        }
        List<JsonObject> found = new ArrayList<>();
        if ("1".equals(type)) {
            for (JsonObject p : HomeRoutes.packages(store, areaCode, null, words)) {
                String biz = Json.str(p, "bizModelCode");
                found.add(Json.obj("id", Json.str(p, "id"), "name", Json.str(p, "name"),
                        "description", Json.str(p, "description"), "imageUrl", req.absolute(Json.str(p, "headImageUrl")),
                        "bizModelCode", biz == null ? "" : biz,
                        "sellingPrice", HomeRoutes.money(Json.number(p, "sellingPrice")),
                        "tagPrice", HomeRoutes.money(Json.number(p, "originalPrice")),
                        "salesVolume", Packages.sales(store, p), "isPromote", false));
            }
        } else if ("2".equals(type)) {
            for (JsonElement e : store.seedList("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (MallRoutes.onShelf(g) && HomeRoutes.matches(words, Json.str(g, "goodsName"), Json.str(g, "description"))) {
                    found.add(goodsRow(req, g, me));
                }
            }
        } else if ("3".equals(type)) {
            Double lat = number(req.query("lat"));
            Double lng = number(req.query("lng"));
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement e : store.seedList("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (Packages.inArea(Json.str(s, "areaId"), areaCode)
                        && HomeRoutes.matches(words, Json.str(s, "shopName"), Json.str(s, "shopSimpleName"),
                        Json.str(s, "introduction"), String.valueOf(s.get("tags")))) {
                    shops.add(s);
                }
            }
            shops.sort(Comparator.comparingDouble(s -> distanceKm(lat, lng, s)));
            for (JsonObject s : shops) {
                found.add(shopRow(req, s, distanceKm(lat, lng, s)));
            }
        } else {
            throw ApiError.bad("搜索类型错误");
        }
        List<JsonObject> content = HomeRoutes.page(found, req.queryInt("pageNo", 1), req.queryInt("pageSize", 10));
        return Json.obj("content", content);
    }

    /** A goods as a search result, priced from its cheapest spec; promoted goods carry their promote
     *  price; whether (and as which collection) the user collected it. */
    private JsonObject goodsRow(Request req, JsonObject g, Store.User me) {
        JsonObject promote = g.has("promote") ? g.getAsJsonObject("promote") : null;
        boolean promoted = promote != null && Boolean.TRUE.equals(Json.bool(promote, "isPromote"));
        String goodsId = Json.str(g, "goodsId");
        Store.Collection collection = null;
        if (me != null) {
            for (Store.Collection c : store.collections.values()) {
                if (c.userId.equals(me.userId) && c.type == (promoted ? 1 : 0) && c.businessId.equals(goodsId)) {
                    collection = c;
                }
            }
        }
        return Json.obj("id", goodsId, "name", Json.str(g, "goodsName"), "description", Json.str(g, "description"),
                "imageUrl", req.absolute(Json.str(g, "headImage")),
                "sellingPrice", HomeRoutes.money(MallRoutes.min(g, "sellingPrice")),
                "tagPrice", HomeRoutes.money(MallRoutes.min(g, "tagPrice")),
                "promotePrice", promoted ? HomeRoutes.money(MallRoutes.min(g, "promotePrice")) : null,
                "salesVolume", Json.integer(g, "salesVolume"), "isPromote", promoted,
                "isCollection", collection != null, "collectionId", collection == null ? null : collection.id);
    }

    /** A shop as a search result: its logo, address, distance and its service products (skuList). */
    private JsonObject shopRow(Request req, JsonObject s, double km) {
        String shopId = Json.str(s, "shopId");
        JsonArray skus = new JsonArray();
        for (JsonElement e : store.seedList("serviceProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (shopId.equals(Json.str(p, "shopId"))) {
                skus.add(Json.obj("skuId", Json.str(p, "id"), "productName", Json.str(p, "productName"),
                        "coverImageUrl", req.absolute(Json.str(p, "image")),
                        "minPrice", HomeRoutes.money(Json.number(p, "salaryStart"))));
            }
        }
        String logo = Json.str(s, "logoUrl");
        if (logo == null && s.has("photoUrls") && s.getAsJsonArray("photoUrls").size() > 0) {
            logo = s.getAsJsonArray("photoUrls").get(0).getAsString();
        }
        String address = (Json.str(s, "address") == null ? "" : Json.str(s, "address"))
                + (Json.str(s, "additionalAddress") == null ? "" : Json.str(s, "additionalAddress"));
        return Json.obj("id", shopId, "name", Json.str(s, "shopName"), "description", Json.str(s, "introduction"),
                "imageUrl", req.absolute(logo), "address", address,
                "distance", Double.isNaN(km) ? null : String.format(Locale.ROOT, "%.1f", km), "skuList", skus);
    }

    /** Great-circle distance from the point to the shop in km (NaN when the point is unknown). */
    private static double distanceKm(Double lat, Double lng, JsonObject shop) {
        Double sLat = Json.number(shop, "lat");
        Double sLng = Json.number(shop, "lng");
        if (lat == null || lng == null || sLat == null || sLng == null) {
            return Double.NaN;
        }
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(sLat);
        double dp = p2 - p1;
        double dl = Math.toRadians(sLng - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(String s) {
        if (s == null || s.isEmpty() || "null".equals(s)) {
            return null;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误");
        }
    }
}
