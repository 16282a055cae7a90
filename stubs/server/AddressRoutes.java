// Stand-in backend (stubs/server), not the real service: "Service addresses". One path,
// told apart by verb: GET lists the caller's addresses, POST adds, PUT updates, DELETE .../{id} removes.
// At most one address of a user is the default (isDefault 1).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AddressRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("shop-toolkit/user/address", Auth.USER, this::list);
        r.post("shop-toolkit/user/address", Auth.USER, this::add);
        r.put("shop-toolkit/user/address", Auth.USER, this::update);
        r.delete("shop-toolkit/user/address/{id}", Auth.USER, this::delete);
    }

    /** Query userId -> List<ServiceAddressEntity>, the default first, then the newest. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        List<Store.Address> mine = new ArrayList<>();
        for (Store.Address a : store.addresses.values()) {
            if (a.userId.equals(userId)) {
                mine.add(a);
            }
        }
        mine.sort((x, y) -> {
            int dx = Integer.valueOf(1).equals(x.isDefault) ? 0 : 1;
            int dy = Integer.valueOf(1).equals(y.isDefault) ? 0 : 1;
            return dx != dy ? dx - dy : Long.compare(y.createTime, x.createTime);
        });
        List<JsonObject> out = new ArrayList<>();
        for (Store.Address a : mine) {
            out.add(entity(a));
        }
        return out;
    }

    /** Body ServiceAddressEntity -> the new address id. */
    private Object add(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Store.Address a = new Store.Address(store.nextId(), userId);
        fill(a, b);
        store.addresses.put(a.id, a);
        return a.id;
    }

    /** Body ServiceAddressEntity with its id; isDeleted true removes it. */
    private Object update(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Store.Address a = own(Json.str(b, "id"), userId);
        if (Boolean.TRUE.equals(Json.bool(b, "isDeleted"))) {
            store.addresses.remove(a.id);
            return null;
        }
        fill(a, b);
        return null;
    }

    private Object delete(Request req) {
        Store.Address a = own(req.param("id"), req.user().userId);
        store.addresses.remove(a.id);
        return null;
    }

    private Store.Address own(String id, String userId) {
        Store.Address a = id == null ? null : store.addresses.get(id);
        if (a == null || !a.userId.equals(userId)) {
            throw ApiError.notFound("地址不存在");
        }
        return a;
    }

    private void fill(Store.Address a, JsonObject b) {
        String address = Json.str(b, "address");
        if (address == null || address.trim().isEmpty()) {
            throw ApiError.bad("请选择服务地址");
        }
        a.address = address;
        a.detail = Json.str(b, "detail");
        a.areaId = Json.str(b, "areaId");
        a.lat = Json.number(b, "lat");
        a.lng = Json.number(b, "lng");
        a.houseArea = Json.integer(b, "houseArea");
        Integer isDefault = Json.integer(b, "isDefault");
        a.isDefault = isDefault == null ? 0 : isDefault;
        if (a.isDefault == 1) {
            for (Store.Address other : store.addresses.values()) {
                if (other != a && other.userId.equals(a.userId)) {
                    other.isDefault = 0;
                }
            }
        }
    }

    /** ServiceAddressEntity. */
    static JsonObject entity(Store.Address a) {
        return Json.obj("id", a.id, "userId", a.userId, "address", a.address, "detail", a.detail,
                "areaId", a.areaId, "lat", a.lat, "lng", a.lng, "houseArea", a.houseArea,
                "isDefault", a.isDefault, "isDeleted", false);
    }
}
