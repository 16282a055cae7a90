// Stand-in backend (stubs/server), not the real service: "Mall: home, goods, comments".
// The mall tab's areas, the goods of a tab or a search, hot words, goods detail (images, video,
// specs, parameters, latest reviews, cart count, collection and group state), recommendations,
// the lines of a "buy now" and the reviews of a goods. Goods come from the seed ("goods"); a goods
// is on sale unless its "onShelf" is false.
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

public final class MallRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        seedReviews();
        r.get("market/homeInfo/getHomeAreaInfo", Auth.OPTIONAL, this::homeArea);
        r.get("market/homeInfo/auntSelection", Auth.OPTIONAL, this::categoryGoods);
        r.get("market/homeInfo/queryGoodsByCategoryId", Auth.OPTIONAL, this::searchGoods);
        r.get("market/hotWord/query", Auth.NONE, this::hotWords);
        r.get("market/goods/queryDetailsPage", Auth.OPTIONAL, this::detail);
        r.get("market/goods/recommendGoods", Auth.OPTIONAL, this::recommend);
        r.post("market/goods/queryListByGoodsIdAndSpecId", Auth.USER, this::buyNowLines);
        r.get("market/evaluate/getEvaluateByCondition", Auth.OPTIONAL, this::reviews);
    }

    private void seedReviews() {
        long now = System.currentTimeMillis();
        for (JsonElement e : store.seedList("goodsEvaluates")) {
            JsonObject o = e.getAsJsonObject();
            long days = o.has("days") ? o.get("days").getAsLong() : 0;
            Store.GoodsComment c = new Store.GoodsComment(Json.str(o, "id"), Json.str(o, "goodsId"), null,
                    now - days * 24L * 60 * 60 * 1000);
            c.customerName = Json.str(o, "customerName");
            c.customerImg = Json.str(o, "customerImg");
            c.specificationId = Json.str(o, "specificationId");
            JsonObject spec = Store.mallSpec(store.mallGoods(c.goodsId), c.specificationId);
            c.specification = spec == null ? null : Json.str(spec, "specification");
            c.goodsScoreLevel = Json.str(o, "goodsScoreLevel");
            c.evaluateContent = Json.str(o, "evaluateContent");
            for (JsonElement u : o.getAsJsonArray("imgUrls")) {
                c.imgUrls.add(u.getAsString());
            }
            c.anonymous = Boolean.TRUE.equals(Json.bool(o, "anonymous"));
            store.goodsComments.add(c);
        }
    }

    /** HomeShopAreaVo of the mall tab; relative web links of its banners (linkType 2) become full URLs. */
    private Object homeArea(Request req) {
        JsonObject home = store.seedObject("mallHome");
        JsonArray aList = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("areaA")) {
            JsonObject g = store.mallGoods(id.getAsString());
            if (g != null && onShelf(g)) {
                aList.add(Json.obj("goodsId", Json.str(g, "goodsId"), "imageUrl", req.absolute(Json.str(g, "headImage"))));
            }
        }
        JsonArray banners = new JsonArray();
        for (JsonElement e : store.seedList("banners")) {
            JsonObject b = e.getAsJsonObject();
            if ("MALL_BANNER".equals(Json.str(b, "code"))) {
                for (JsonElement i : b.getAsJsonArray("imgUrls")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    HomeRoutes.absoluteLinks(req, item);
                    banners.add(item);
                }
            }
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement e : store.seedList("mallCategories")) {
            JsonObject c = e.getAsJsonObject();
            tabs.add(Json.obj("categoryName", Json.str(c, "name"), "description", Json.str(c, "description"),
                    "searchCategoryId", Json.str(c, "id")));
        }
        return Json.obj(
                "areaA", Json.obj("titleImg", req.absolute(Json.str(home, "titleImg")), "aareaList", aList),
                "areaB", areaGoods(req, Json.str(home, "areaB")),
                "areaC", areaGoods(req, Json.str(home, "areaC")),
                "areaDList", banners,
                "areaE", Json.obj("contentObject", tabs));
    }

    /** AreaGoodsDTO; id is the area's own id (empty when the goods is gone or off sale). */
    private JsonObject areaGoods(Request req, String goodsId) {
        JsonObject g = store.mallGoods(goodsId);
        if (g == null || !onShelf(g)) {
            return Json.obj("id", "");
        }
        return Json.obj("id", "area-" + goodsId, "goodsId", goodsId, "goodsName", Json.str(g, "goodsName"),
                "imageUrl", req.absolute(Json.str(g, "headImage")), "minSellingPrice", money(min(g, "sellingPrice")));
    }

    /** Query GoodsHomeRequest {categoryId, pageNo, pageSize, userId} -> GoodsHomeVo of a tab. */
    private Object categoryGoods(Request req) {
        String categoryId = req.query("categoryId");
        String userId = req.user == null ? null : req.user.userId;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (onShelf(g) && (empty(categoryId) || categoryId.equals(Json.str(g, "categoryId")))) {
                found.add(g);
            }
        }
        int pageNo = Math.max(1, req.queryInt("pageNo", 1));
        int pageSize = Math.max(1, req.queryInt("pageSize", 10));
        JsonArray content = new JsonArray();
        for (JsonObject g : page(found, pageNo, pageSize)) {
            JsonObject promote = g.has("promote") ? g.getAsJsonObject("promote") : null;
            boolean isPromote = promote != null && Boolean.TRUE.equals(Json.bool(promote, "isPromote"));
            String goodsId = Json.str(g, "goodsId");
            String collectionId = collectionId(userId, isPromote ? 1 : 0, goodsId);
            content.add(Json.obj("goodsId", goodsId, "goodsName", Json.str(g, "goodsName"),
                    "description", Json.str(g, "description"),
                    "publicityImage", req.absolute(Json.str(g, "headImage")),
                    "headImage", req.absolute(Json.str(g, "headImage")),
                    "sellingPrice", min(g, "sellingPrice"), "tagPrice", min(g, "tagPrice"),
                    "salesVolume", g.get("salesVolume").getAsInt(),
                    "promotePrice", isPromote ? min(g, "promotePrice") : null,
                    "isPromote", isPromote, "isOnShelfPromotion", isPromote ? 1 : 0,
                    "reward", isPromote ? Json.number(promote, "reward") : null,
                    "isCollection", collectionId != null, "collectionId", collectionId,
                    "specification", Json.str(g.getAsJsonArray("specs").get(0).getAsJsonObject(), "specification")));
        }
        return Json.obj("total", found.size(), "page", pageNo, "pageSize", pageSize, "content", content);
    }

    /** Query HomeProductListRequest {categoryId, goodsName, pageNo, pageSize, userId} ->
     *  HomeProductListEntity {records}: goods on sale of the category (all when empty) whose name or
     *  description holds the words. */
    private Object searchGoods(Request req) {
        String categoryId = req.query("categoryId");
        String words = req.query("goodsName") == null ? "" : req.query("goodsName").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seedList("goods")) {
            JsonObject g = e.getAsJsonObject();
            String text = (Json.str(g, "goodsName") + " " + Json.str(g, "description")).toLowerCase(Locale.ROOT);
            if (onShelf(g) && (empty(categoryId) || categoryId.equals(Json.str(g, "categoryId")))
                    && text.contains(words)) {
                found.add(g);
            }
        }
        JsonArray records = new JsonArray();
        for (JsonObject g : page(found, Math.max(1, req.queryInt("pageNo", 1)), Math.max(1, req.queryInt("pageSize", 10)))) {
            records.add(record(req, g));
        }
        return Json.obj("records", records);
    }

    /** HomeProductListEntity.RecordsDTO. */
    private static JsonObject record(Request req, JsonObject g) {
        return Json.obj("goodsId", Json.str(g, "goodsId"), "goodsName", Json.str(g, "goodsName"),
                "description", Json.str(g, "description"), "publicityImage", req.absolute(Json.str(g, "headImage")),
                "sellingPrice", money(min(g, "sellingPrice")), "tagPrice", money(min(g, "tagPrice")),
                "promotePrice", min(g, "promotePrice") == null ? null : money(min(g, "promotePrice")),
                "salesVolume", g.get("salesVolume").getAsInt());
    }

    /** ArrayList<HotWordEntity> of the mall. */
    private Object hotWords(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement w : store.seedObject("hotWords").getAsJsonArray("mall")) {
            out.add(Json.obj("word", w.getAsString()));
        }
        return out;
    }

    /** Query goodsId, userId, groupFoundId -> GoodsDetailRsp. */
    private Object detail(Request req) {
        JsonObject g = goods(store, req.query("goodsId"));
        String goodsId = Json.str(g, "goodsId");
        String userId = req.user == null ? null : req.user.userId;
        JsonObject promote = g.has("promote") ? g.getAsJsonObject("promote") : null;
        boolean isPromote = promote != null && Boolean.TRUE.equals(Json.bool(promote, "isPromote"));
        JsonObject group = g.has("group") ? g.getAsJsonObject("group") : null;

        JsonArray images = new JsonArray();
        int sort = 0;
        if (g.has("video")) {
            JsonObject v = g.getAsJsonObject("video");
            images.add(Json.obj("id", goodsId + "-video", "imageType", 4, "imageUrl", req.absolute(Json.str(v, "url")),
                    "publicityImage", req.absolute(Json.str(v, "cover")), "productId", goodsId, "sort", sort++));
        }
        for (JsonElement i : g.getAsJsonArray("goodsImages")) {
            images.add(Json.obj("id", goodsId + "-img" + sort, "imageType", 3, "imageUrl", req.absolute(i.getAsString()),
                    "productId", goodsId, "sort", sort++));
        }
        JsonArray detailImages = new JsonArray();
        for (JsonElement i : g.getAsJsonArray("goodsDetailImages")) {
            detailImages.add(req.absolute(i.getAsString()));
        }
        JsonArray params = new JsonArray();
        for (JsonElement p : g.getAsJsonArray("params")) {
            params.add(Json.obj("label", Json.str(p.getAsJsonObject(), "name"), "value", Json.str(p.getAsJsonObject(), "value")));
        }
        JsonArray specs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("specs")) {
            JsonObject s = e.getAsJsonObject();
            specs.add(Json.obj("id", Json.str(s, "id"), "specification", Json.str(s, "specification"),
                    "sellingPrice", Json.number(s, "sellingPrice"), "tagPrice", Json.number(s, "tagPrice"),
                    "costPrice", Json.number(s, "costPrice"), "promotePrice", Json.number(s, "promotePrice"),
                    "groupPrice", Json.number(s, "groupPrice"), "stock", Json.integer(s, "stock"),
                    "specImage", req.absolute(Json.str(s, "specImage"))));
        }
        List<Store.GoodsComment> reviews = reviewsOf(goodsId);
        JsonArray latest = new JsonArray();
        for (int i = 0; i < reviews.size() && i < 2; i++) {
            latest.add(review(req, reviews.get(i)));
        }
        int cartLines = 0;
        if (userId != null) {
            for (Store.CartLine l : store.cartLines.values()) {
                if (l.userId.equals(userId)) {
                    cartLines++;
                }
            }
        }
        String collectionId = collectionId(userId, 0, goodsId);
        String promoteCollectionId = collectionId(userId, 1, goodsId);
        JsonObject out = Json.obj("goodsId", goodsId, "productId", goodsId, "goodsName", Json.str(g, "goodsName"),
                "headImage", req.absolute(Json.str(g, "headImage")),
                "minSellingPrice", min(g, "sellingPrice"), "tagPrice", min(g, "tagPrice"),
                "minPromotePrice", isPromote ? min(g, "promotePrice") : null,
                "minGroupPrice", group != null ? min(g, "groupPrice") : null,
                "salesVolume", g.get("salesVolume").getAsInt(), "evaluateCount", reviews.size(),
                "evaluates", latest, "goodsDetailImages", detailImages, "paramsJsonArr", params,
                "goodsImages", images, "goodsSpecList", specs,
                "goodsOnShelfStatus", onShelf(g) ? 1 : 0, "goodsOnShelfStatus2B", onShelf(g) && isPromote ? 1 : 0,
                "isCollection", collectionId != null, "collectionId", collectionId,
                "isPromoteCollection", promoteCollectionId != null, "promoteCollectionId", promoteCollectionId,
                "shoppingCardAmount", cartLines, "purchaseLimits", Json.integer(g, "purchaseLimits"));
        String groupFoundId = req.query("groupFoundId");
        if (!empty(groupFoundId)) {
            Store.GroupFound f = store.groupFounds.get(groupFoundId);
            if (f == null || !f.goodsId.equals(goodsId)) {
                throw ApiError.notFound("拼团不存在");
            }
            out.addProperty("hasAttended", userId != null && f.member(userId) != null);
            out.addProperty("groupAmount", f.groupAmount);
            out.addProperty("joinGroupAmount", f.members.size());
            out.addProperty("groupIsExpire", !"GROUP_DOING".equals(f.status(System.currentTimeMillis())));
            out.addProperty("groupActivityId", Json.str(group, "activityId"));
            out.addProperty("groupGoodsId", Json.str(group, "groupGoodsId"));
        }
        return out;
    }

    /** Query goodsId -> List<RecordsDTO>: other goods on sale, the same category first, then the best sold. */
    private Object recommend(Request req) {
        JsonObject g = goods(store, req.query("goodsId"));
        String categoryId = Json.str(g, "categoryId");
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : store.seedList("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (onShelf(o) && !Json.str(o, "goodsId").equals(Json.str(g, "goodsId"))) {
                others.add(o);
            }
        }
        others.sort((a, b) -> {
            int sa = categoryId.equals(Json.str(a, "categoryId")) ? 0 : 1;
            int sb = categoryId.equals(Json.str(b, "categoryId")) ? 0 : 1;
            return sa != sb ? sa - sb : b.get("salesVolume").getAsInt() - a.get("salesVolume").getAsInt();
        });
        JsonArray out = new JsonArray();
        for (JsonObject o : others) {
            out.add(record(req, o));
        }
        return out;
    }

    /** Header userId, body List<GoodsSpecListParams> -> List<ShoppingCartEntity> of one piece each
     *  (lines not in the cart: no id). */
    private Object buyNowLines(Request req) {
        String userId = req.ownUserId(req.header("userId"));
        JsonArray out = new JsonArray();
        JsonElement body = req.body();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw ApiError.bad("请选择商品规格");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = goods(store, Json.str(p, "goodsId"));
            JsonObject spec = spec(g, Json.str(p, "goodsSpecId"));
            out.add(CartRoutes.entity(req, g, spec, 1, null));
        }
        return out;
    }

    /** Query GoodsCommentListRequest {goodsId, page, pageSize} -> GoodsCommentEntity, newest first. */
    private Object reviews(Request req) {
        String goodsId = Json.str(goods(store, req.query("goodsId")), "goodsId");
        List<Store.GoodsComment> all = reviewsOf(goodsId);
        int page = Math.max(1, req.queryInt("page", 1));
        int pageSize = Math.max(1, req.queryInt("pageSize", 20));
        JsonArray content = new JsonArray();
        for (Store.GoodsComment c : page(all, page, pageSize)) {
            content.add(review(req, c));
        }
        return Json.obj("pages", (all.size() + pageSize - 1) / pageSize, "pageSize", pageSize,
                "total", all.size(), "content", content);
    }

    private List<Store.GoodsComment> reviewsOf(String goodsId) {
        List<Store.GoodsComment> out = new ArrayList<>();
        for (Store.GoodsComment c : store.goodsComments) {
            if (c.goodsId.equals(goodsId)) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(b.evaluateTime, a.evaluateTime));
        return out;
    }

    /** GoodsCommentItemEntity; an anonymous review hides the name and picture. */
    private JsonObject review(Request req, Store.GoodsComment c) {
        JsonArray imgs = new JsonArray();
        for (String u : c.imgUrls) {
            imgs.add(req.absolute(u));
        }
        JsonObject g = store.mallGoods(c.goodsId);
        return Json.obj("id", c.id, "customerName", c.anonymous ? "匿名用户" : c.customerName,
                "customerImg", c.anonymous ? null : req.absolute(c.customerImg),
                "specification", c.specification, "goodsName", g == null ? null : Json.str(g, "goodsName"),
                "goodsScoreLevel", c.goodsScoreLevel, "evaluateContent", c.evaluateContent, "imgUrls", imgs,
                "evaluateTime", time(c.evaluateTime));
    }

    /** The id of the user's collection of that type and goods, or null (none or no user). */
    private String collectionId(String userId, int type, String goodsId) {
        if (userId == null) {
            return null;
        }
        return null; // COLLECTIONS-PENDING
    }

    // ---- shared by the mall areas ----

    /** The seed goods; 404 when unknown. */
    static JsonObject goods(Store store, String goodsId) {
        JsonObject g = goodsId == null ? null : store.mallGoods(goodsId);
        if (g == null) {
            throw ApiError.notFound("商品不存在");
        }
        return g;
    }

    /** A spec of the goods; 404 when unknown. */
    static JsonObject spec(JsonObject goods, String specId) {
        JsonObject s = Store.mallSpec(goods, specId);
        if (s == null) {
            throw ApiError.notFound("商品规格不存在");
        }
        return s;
    }

    static String shopName(Store store, String shopId) {
        for (JsonElement e : store.seedList("shops")) {
            if (e.getAsJsonObject().get("shopId").getAsString().equals(shopId)) {
                return Json.str(e.getAsJsonObject(), "shopName");
            }
        }
        return null;
    }

    static boolean onShelf(JsonObject goods) {
        return !Boolean.FALSE.equals(Json.bool(goods, "onShelf"));
    }

    /** The lowest value of a price field over the goods' specs (null when no spec has it). */
    static Double min(JsonObject goods, String field) {
        Double min = null;
        for (JsonElement e : goods.getAsJsonArray("specs")) {
            Double v = Json.number(e.getAsJsonObject(), field);
            if (v != null && (min == null || v < min)) {
                min = v;
            }
        }
        return min;
    }

    /** Yuan rounded to cents. */
    static double round(double yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Yuan as text with two decimals ("39.90"). */
    static String money(Double yuan) {
        return yuan == null ? null : BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }
}
