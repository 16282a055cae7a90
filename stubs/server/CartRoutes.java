// Stand-in backend (stubs/server), not the real service: "Mall: cart". A user's cart holds
// one line per goods spec: adding the same spec again raises its quantity; a quantity is at least 1
// and at most the spec's stock; updating a line to 0 removes it. Lines are listed newest first.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class CartRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("market/shoppingCart/addCart", Auth.USER, this::add);
        r.put("market/shoppingCart/updateCart", Auth.USER, this::update);
        r.get("market/shoppingCart/queryCustomerCart", Auth.USER, this::list);
    }

    /** Body GoodsAddShoppingCartRequest {customerId, addSingleCartParams: [CartParam]} ->
     *  GoodsBaseResponse {id of the (last) line, userId}. */
    private Object add(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "customerId"));
        JsonArray params = b.has("addSingleCartParams") && b.get("addSingleCartParams").isJsonArray()
                ? b.getAsJsonArray("addSingleCartParams") : new JsonArray();
        if (params.size() == 0) {
            throw ApiError.bad("请选择商品规格");
        }
        Store.CartLine last = null;
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = MallRoutes.goods(store, Json.str(p, "goodsId"));
            JsonObject spec = MallRoutes.spec(g, Json.str(p, "goodsSpecificationId"));
            if (!MallRoutes.onShelf(g)) {
                throw ApiError.bad("商品已下架");
            }
            Integer num = Json.integer(p, "num");
            if (num == null || num < 1) {
                throw ApiError.bad("购买数量不正确");
            }
            Store.CartLine line = null;
            for (Store.CartLine l : store.cartLines.values()) {
                if (l.userId.equals(userId) && l.goodsId.equals(Json.str(g, "goodsId"))
                        && l.specificationId.equals(Json.str(spec, "id"))) {
                    line = l;
                }
            }
            int total = num + (line == null ? 0 : line.num);
            checkStock(spec, total);
            if (line == null) {
                line = new Store.CartLine(store.nextId(), userId, Json.str(g, "goodsId"), Json.str(spec, "id"),
                        System.currentTimeMillis());
                store.cartLines.put(line.id, line);
            }
            line.num = total;
            line.distributionUserId = Json.str(p, "distributionUserId");
            line.distributionUserType = Json.str(p, "distributionUserType");
            line.userShareRecordId = Json.str(p, "userShareRecordId");
            last = line;
        }
        return Json.obj("id", Long.parseLong(last.id), "userId", userId);
    }

    /** Body ShoppingCartListRequest {id, num}: sets the line's quantity; 0 removes it. */
    private Object update(Request req) {
        JsonObject b = req.bodyObject();
        Store.CartLine line = own(Json.str(b, "id"), req.user().userId);
        Integer num = Json.integer(b, "num");
        if (num == null || num < 0) {
            throw ApiError.bad("购买数量不正确");
        }
        if (num == 0) {
            store.cartLines.remove(line.id);
            return new JsonObject();
        }
        checkStock(MallRoutes.spec(MallRoutes.goods(store, line.goodsId), line.specificationId), num);
        line.num = num;
        return new JsonObject();
    }

    /** Query customerId, chooseIds (repeated; none = the whole cart) -> List<ShoppingCartEntity>. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("customerId"));
        List<String> chosen = req.queryAll("chooseIds");
        List<Store.CartLine> lines = new ArrayList<>();
        if (chosen.isEmpty()) {
            for (Store.CartLine l : store.cartLines.values()) {
                if (l.userId.equals(userId)) {
                    lines.add(l);
                }
            }
            // Ids grow with each new line, so the newest line has the largest.
            lines.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        } else {
            for (String id : chosen) {
                lines.add(own(id, userId));
            }
        }
        JsonArray out = new JsonArray();
        for (Store.CartLine l : lines) {
            JsonObject g = store.mallGoods(l.goodsId);
            out.add(entity(req, g, Store.mallSpec(g, l.specificationId), l.num, l));
        }
        return out;
    }

    private Store.CartLine own(String id, String userId) {
        Store.CartLine l = id == null ? null : store.cartLines.get(id);
        if (l == null || !l.userId.equals(userId)) {
            throw ApiError.notFound("购物车商品不存在");
        }
        return l;
    }

    static void checkStock(JsonObject spec, int num) {
        Integer stock = Json.integer(spec, "stock");
        if (stock != null && num > stock) {
            throw ApiError.bad("库存不足，最多可购买" + stock + "件");
        }
    }

    /** ShoppingCartEntity of a goods spec (line: the cart line, or null for a "buy now" line). */
    static JsonObject entity(Request req, JsonObject g, JsonObject spec, int num, Store.CartLine line) {
        String image = Json.str(spec, "specImage") != null ? Json.str(spec, "specImage") : Json.str(g, "headImage");
        return Json.obj("id", line == null ? null : line.id, "goodsId", Json.str(g, "goodsId"),
                "goodsName", Json.str(g, "goodsName"), "productImageUrl", req.absolute(image),
                "specificationId", Json.str(spec, "id"), "specification", Json.str(spec, "specification"),
                "num", num, "goodsOnShelfStatus", MallRoutes.onShelf(g) ? 1 : 0,
                "salesSinglePrice", MallRoutes.money(Json.number(spec, "sellingPrice")),
                "promotePrice", MallRoutes.money(Json.number(spec, "promotePrice")),
                "groupPrice", MallRoutes.money(Json.number(spec, "groupPrice")),
                "distributionUserId", line == null ? null : line.distributionUserId,
                "distributionUserType", line == null ? null : line.distributionUserType,
                "userShareRecordId", line == null ? null : line.userShareRecordId);
    }
}
