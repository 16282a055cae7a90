// Stand-in backend (stubs/server), not the real service: "Collections". "My collection"
// keeps goods (type 0 featured, 1 promoted), shops (2) and promoters (3, a user id) with the share
// they were reached through; rows are filled from the seed (names, pictures, prices) when listed.
// The older goods collection (cart "move to collection") keeps goods specs with the price they had.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class CollectionRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("market/newCollection/queryPage", Auth.USER, this::list);
        r.post("market/newCollection/collection", Auth.USER, this::add);
        r.post("market/newCollection/cancel", Auth.USER, this::cancel);
        r.post("market/goodsCollection/collection", Auth.USER, this::addGoods);
        r.get("market/goodsCollection/list", Auth.USER, this::listGoods);
        r.post("market/goodsCollection/delete", Auth.USER, this::deleteGoods);
    }

    /** Query {pageNo, pageSize, userId} -> CollectionVO {content}, the newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        List<Store.Collection> mine = new ArrayList<>();
        for (Store.Collection c : store.collections.values()) {
            if (c.userId.equals(userId)) {
                mine.add(0, c);
            }
        }
        List<JsonObject> content = new ArrayList<>();
        for (Store.Collection c : DemandRoutes.page(mine, req.queryInt("pageNo", 1), req.queryInt("pageSize", 10))) {
            content.add(row(req, c));
        }
        return Json.obj("content", content);
    }

    /** Body CollectionParams {userId, businessId, shareId, type} -> the collection id (the same id
     *  when it is already collected). */
    private Object add(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Integer type = Json.integer(b, "type");
        String businessId = Json.str(b, "businessId");
        if (type == null || type < 0 || type > 3) {
            throw ApiError.bad("收藏类型错误");
        }
        if (businessId == null || businessId.isEmpty()) {
            throw ApiError.bad("缺少收藏对象");
        }
        if (type <= 1 && goods(store, businessId) == null) {
            throw ApiError.notFound("商品不存在");
        }
        if (type == 2 && shop(store, businessId) == null) {
            throw ApiError.notFound("门店不存在");
        }
        if (type == 3) {
            Store.User promoter = store.users.get(businessId);
            if (promoter == null || promoter.cancelled) {
                throw ApiError.notFound("推广员不存在");
            }
        }
        for (Store.Collection c : store.collections.values()) {
            if (c.userId.equals(userId) && c.type == type && c.businessId.equals(businessId)) {
                return c.id;
            }
        }
        String shareId = Json.str(b, "shareId");
        Store.Collection c = new Store.Collection(store.nextId(), userId, type, businessId,
                shareId == null || shareId.isEmpty() ? null : shareId);
        store.collections.put(c.id, c);
        return c.id;
    }

    /** Body List<String> of collection ids -> String. */
    private Object cancel(Request req) {
        String userId = req.user().userId;
        List<String> ids = ids(req);
        for (String id : ids) {
            Store.Collection c = store.collections.get(id);
            if (c == null || !c.userId.equals(userId)) {
                throw ApiError.notFound("收藏不存在");
            }
        }
        for (String id : ids) {
            store.collections.remove(id);
        }
        return null;
    }

    /** Body GoodsCollectEntity -> the collection id (the same id when the spec is already kept). */
    private Object addGoods(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "customerId"));
        String goodsId = Json.str(b, "goodsId");
        JsonObject goods = goods(store, goodsId);
        if (goods == null) {
            throw ApiError.notFound("商品不存在");
        }
        String specId = Json.str(b, "specificationId");
        if (specId != null && spec(goods, specId) == null) {
            throw ApiError.notFound("商品规格不存在");
        }
        for (Store.GoodsCollect g : store.goodsCollects.values()) {
            if (g.userId.equals(userId) && g.goodsId.equals(goodsId) && java.util.Objects.equals(g.specificationId, specId)) {
                return g.id;
            }
        }
        Store.GoodsCollect g = new Store.GoodsCollect(store.nextId(), userId, goodsId, specId,
                Json.str(b, "collectionSellingPrice"));
        store.goodsCollects.put(g.id, g);
        return g.id;
    }

    /** Query customerId -> List<GoodsCollectEntity>, the newest first, with today's price. */
    private Object listGoods(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        List<JsonObject> out = new ArrayList<>();
        for (Store.GoodsCollect g : store.goodsCollects.values()) {
            if (!g.userId.equals(userId)) {
                continue;
            }
            JsonObject goods = goods(store, g.goodsId);
            JsonObject spec = g.specificationId == null ? cheapest(goods) : spec(goods, g.specificationId);
            out.add(0, Json.obj("id", g.id, "customerId", g.userId, "goodsId", g.goodsId,
                    "goodsName", Json.str(goods, "goodsName"), "goodsOnShelfStatus", 1,
                    "specificationId", g.specificationId,
                    "specificationName", spec == null ? null : Json.str(spec, "specification"),
                    "productImageUrl", req.absolute(spec != null && spec.has("specImage")
                            ? Json.str(spec, "specImage") : Json.str(goods, "headImage")),
                    "sellingPrice", spec == null ? null : Json.str(spec, "sellingPrice"),
                    "collectionSellingPrice", g.collectionSellingPrice,
                    "gmtCreate", DemandRoutes.format(g.createTime)));
        }
        return out;
    }

    /** Body List<String> of ids -> String. */
    private Object deleteGoods(Request req) {
        String userId = req.user().userId;
        List<String> ids = ids(req);
        for (String id : ids) {
            Store.GoodsCollect g = store.goodsCollects.get(id);
            if (g == null || !g.userId.equals(userId)) {
                throw ApiError.notFound("收藏不存在");
            }
        }
        for (String id : ids) {
            store.goodsCollects.remove(id);
        }
        return null;
    }

    // ---- helpers ----

    /** CollectionVO.ContentDTO of one entry. */
    private JsonObject row(Request req, Store.Collection c) {
        JsonObject o = Json.obj("id", c.id, "type", c.type, "businessId", c.businessId, "shareId", c.shareId);
        if (c.type <= 1) {
            JsonObject goods = goods(store, c.businessId);
            JsonObject spec = cheapest(goods);
            Json.put(o, "name", Json.str(goods, "goodsName"));
            Json.put(o, "description", Json.str(goods, "description"));
            Json.put(o, "imageUrl", req.absolute(Json.str(goods, "headImage")));
            if (spec != null) {
                Json.put(o, "sellingPrice", Json.number(spec, "sellingPrice"));
                Json.put(o, "tagPrice", Json.number(spec, "tagPrice"));
                Double promote = Json.number(spec, "promotePrice");
                Json.put(o, "promotePrice", promote != null ? promote : Json.number(spec, "sellingPrice"));
            }
            Store.ShareRecord share = c.shareId == null ? null : store.shareRecords.get(c.shareId);
            Json.put(o, "promoteUserId", share == null ? null : share.userId);
        } else if (c.type == 2) {
            JsonObject shop = shop(store, c.businessId);
            Json.put(o, "name", Json.str(shop, "shopName"));
            Json.put(o, "description", Json.str(shop, "introduction"));
            JsonArray photos = shop.has("photoUrls") ? shop.getAsJsonArray("photoUrls") : new JsonArray();
            Json.put(o, "imageUrl", photos.size() == 0 ? null : req.absolute(photos.get(0).getAsString()));
        } else {
            Store.User u = store.users.get(c.businessId);
            Json.put(o, "name", u.nickName != null ? u.nickName : u.realName);
            String city = (u.province == null ? "" : u.province) + (u.city == null ? "" : u.city);
            Json.put(o, "description", city.isEmpty() ? "推广员" : "推广员 · " + city);
            Json.put(o, "imageUrl", req.absolute(u.avatarUrl));
            Json.put(o, "promoteUserId", u.userId);
        }
        return o;
    }

    private static List<String> ids(Request req) {
        JsonElement b = req.body();
        if (!b.isJsonArray() || b.getAsJsonArray().size() == 0) {
            throw ApiError.bad("请选择要删除的收藏");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray()) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** A shop of the seed by shopId, or null. */
    static JsonObject shop(Store store, String shopId) {
        return seedById(store, "shops", "shopId", shopId);
    }

    /** Goods of the seed by goodsId, or null. */
    static JsonObject goods(Store store, String goodsId) {
        return seedById(store, "goods", "goodsId", goodsId);
    }

    private static JsonObject seedById(Store store, String list, String key, String id) {
        if (id == null) {
            return null;
        }
        for (JsonElement e : store.seedList(list)) {
            if (id.equals(Json.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject spec(JsonObject goods, String specId) {
        if (goods == null || !goods.has("specs")) {
            return null;
        }
        for (JsonElement e : goods.getAsJsonArray("specs")) {
            if (specId.equals(Json.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The spec with the lowest selling price (the "from" price of the goods). */
    private static JsonObject cheapest(JsonObject goods) {
        JsonObject best = null;
        if (goods != null && goods.has("specs")) {
            for (JsonElement e : goods.getAsJsonArray("specs")) {
                JsonObject s = e.getAsJsonObject();
                if (best == null || Json.number(s, "sellingPrice") < Json.number(best, "sellingPrice")) {
                    best = s;
                }
            }
        }
        return best;
    }
}
