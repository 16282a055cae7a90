// Stand-in backend (stubs/server), not the real service: endpoints that only the screens nothing
// starts call: the old shop search, the service categories
// (simple list, branches, complex tree) and the service banner config. Computed from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LegacyRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("shop/sa/shop/search", Auth.OPTIONAL, this::searchShops);
        r.get("product/page/sku/queryHasSkuCategoryList", Auth.OPTIONAL, this::simpleCategories);
        r.get("product/categories/branch/area", Auth.OPTIONAL, this::branches);
        r.get("product/page/category/complexTree", Auth.OPTIONAL, this::complexTree);
        r.get("settings/config/getConfigByCode", Auth.OPTIONAL, this::configByCode);
    }

    /** Body SearchRequest {areaId, keyword, location "lng,lat", pageNo, pageSize, ...} -> SearchResultEntity
     *  {content}: open shops of the area whose name, address, introduction or tags hold the keyword,
     *  nearest first when a location is sent. */
    private Object searchShops(Request req) {
        JsonObject b = req.bodyObject();
        String areaId = Json.str(b, "areaId");
        String keyword = Json.str(b, "keyword");
        double[] at = location(Json.str(b, "location"));
        int pageNo = Math.max(1, orDefault(Json.integer(b, "pageNo"), 1));
        int pageSize = Math.max(1, orDefault(Json.integer(b, "pageSize"), 10));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seedList("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (!Integer.valueOf(1).equals(Json.integer(s, "status"))) {
                continue;
            }
            if (areaId != null && !areaId.isEmpty() && !areaId.equals(Json.str(s, "areaId"))) {
                continue;
            }
            if (keyword != null && !keyword.trim().isEmpty() && !s.toString().contains(keyword.trim())) {
                continue;
            }
            found.add(s);
        }
        if (at != null) {
            found.sort((x, y) -> Double.compare(km(at, x), km(at, y)));
        }
        JsonArray content = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject s = found.get(i);
            JsonObject c = Json.obj("id", Json.str(s, "shopId"), "simple_name", Json.str(s, "shopSimpleName"),
                    "address", Json.str(s, "address") + Json.str(s, "additionalAddress"),
                    "area_value", Json.str(s, "address"), "score", Json.str(s, "score"),
                    "shop_medal", Json.integer(s, "shopMedal"), "biz_tags", s.get("tags"),
                    "isFavorite", false, "skuList", new JsonArray());
            JsonArray photos = s.getAsJsonArray("photoUrls");
            if (photos != null && photos.size() > 0) {
                c.addProperty("logo", req.absolute(photos.get(0).getAsString()));
            }
            if (at != null) {
                c.addProperty("distance", String.format(Locale.ROOT, "%.1f", km(at, s)));
            }
            content.add(c);
        }
        return Json.obj("content", content);
    }

    /** Query areaId -> ArrayList<CategorySimpleVO> {categoryId, categoryName, imgUrl}: the top categories. */
    private Object simpleCategories(Request req) {
        requireArea(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(Json.obj("categoryId", Integer.parseInt(Json.str(c, "id")), "categoryName", Json.str(c, "name"),
                    "imgUrl", req.absolute(Json.str(c, "icon"))));
        }
        return out;
    }

    /** Query areaId -> List<ShopBranchEntity> {categoryId, categoryName}: every second-level category. */
    private Object branches(Request req) {
        requireArea(req);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("categories")) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject c = child.getAsJsonObject();
                out.add(Json.obj("categoryId", Integer.parseInt(Json.str(c, "id")), "categoryName", Json.str(c, "name")));
            }
        }
        return out;
    }

    /** -> List<HomeServiceBean> {name, children [{name, imageUrl}]}: the category tree. */
    private Object complexTree(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            for (JsonElement child : c.getAsJsonArray("children")) {
                children.add(Json.obj("name", Json.str(child.getAsJsonObject(), "name"),
                        "imageUrl", req.absolute(Json.str(c, "icon"))));
            }
            out.add(Json.obj("name", Json.str(c, "name"), "children", children));
        }
        return out;
    }

    /** Query type -> MoreServiceBannerBean {configDetails [{value1}]}: the seed's config entry of that code. */
    private Object configByCode(Request req) {
        String type = req.query("type");
        JsonObject configs = store.seedObject("config").getAsJsonObject("configs");
        if (type == null || configs == null || !configs.has(type)) {
            throw ApiError.notFound("配置不存在");
        }
        JsonObject entry = configs.getAsJsonObject(type).deepCopy();
        JsonArray details = entry.getAsJsonArray("configDetails");
        if (details != null) {
            for (JsonElement d : details) {
                JsonObject o = d.getAsJsonObject();
                o.addProperty("value1", req.absolute(Json.str(o, "value1")));
            }
        }
        return entry;
    }

    private static void requireArea(Request req) {
        String areaId = req.query("areaId");
        if (areaId == null || areaId.isEmpty()) {
            throw ApiError.bad("请先选择所在区域");
        }
    }

    private static int orDefault(Integer v, int def) {
        return v == null ? def : v;
    }

    /** "lng,lat" -> {lat, lng}, or null when absent or not numbers. */
    private static double[] location(String text) {
        if (text == null) {
            return null;
        }
        String[] p = text.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from {lat, lng} to the shop. */
    private static double km(double[] at, JsonObject shop) {
        double lat1 = Math.toRadians(at[0]);
        double lat2 = Math.toRadians(Json.number(shop, "lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Json.number(shop, "lng") - at[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
