// Stand-in backend (stubs/server), not the real service: "Demands (customer intentions)"
// and the category tree the demand form picks from. A demand posted without a shop goes to the first
// shop of the seed in the same city (first four digits of the area id); the shop's contacts are the
// teachers the customer can call. Categories are kept as their leaf id; answers give the path
// "parent,child" (detail) or "parent-child" (list), codes "parentId-childId", as the app reads them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class DemandRoutes implements Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Fields of DemandDetailInfo the customer fills in (kept as sent on add and update). */
    private static final String[] EDITABLE = {"name", "mobile", "gender", "areaValue", "areaId", "address",
            "lng", "lat", "remark", "ageLimit", "experienceLimit", "salaryRangeStart", "salaryRangeEnd",
            "salaryUnit", "educationLimit", "liveHomeLimit", "genderLimit", "birthPlaceLimit", "serviceDuration",
            "serviceDurationUnit", "houseArea", "familyMemberCount", "babyBirthday", "emergencyContactMobile",
            "dueDate", "serviceTime", "cookTaste", "cookTasteOther", "childDescription", "elderDescription",
            "petDescription", "frontImgUrl"};

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("product/page/category/allComplexTree", Auth.OPTIONAL, this::categoryTree);
        r.post("customer/oldIntention/page/addIntentionMicroprogramV3", Auth.USER, this::add);
        r.get("customer/oldIntention/page/customer/intention", Auth.USER, this::detail);
        r.put("customer/oldIntention/page/customer/updateBackstageIntention", Auth.USER, this::update);
        r.delete("customer/page/cancelBackstageIntentionMicroprogram", Auth.USER, this::cancel);
        r.get("customer/oldIntention/page/query/microprogramCustomers", Auth.USER, this::list);
    }

    /** ArrayList<ClassLficationEntity> {id, name, imageUrl, children}: children show their parent's icon. */
    private Object categoryTree(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            String icon = req.absolute(Json.str(c, "icon"));
            JsonArray children = new JsonArray();
            if (c.has("children")) {
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    JsonObject child = ce.getAsJsonObject();
                    children.add(Json.obj("id", Json.integer(child, "id"), "name", Json.str(child, "name"),
                            "imageUrl", icon));
                }
            }
            out.add(Json.obj("id", Json.integer(c, "id"), "name", Json.str(c, "name"), "imageUrl", icon,
                    "children", children));
        }
        return out;
    }

    /** Header shop-id (optional), body DemandDetailInfo -> DemandAddRsp. */
    private Object add(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "wxUserId"));
        JsonObject info = checked(b);
        String shopId = req.header("shop-id");
        if (shopId != null && !shopId.isEmpty()) {
            if (CollectionRoutes.shop(store, shopId) == null) {
                throw ApiError.notFound("门店不存在");
            }
        } else {
            shopId = shopInCity(Json.str(info, "areaId"));
        }
        Store.Demand d = new Store.Demand(store.nextId(), userId);
        d.shopId = shopId;
        d.info = info;
        info.addProperty("serviceInfoId", store.nextId());
        store.demands.put(d.id, d);
        return Json.obj("shopMemberIntentionId", d.id, "shopMemberId", userId,
                "serviceInfoId", Json.str(info, "serviceInfoId"));
    }

    /** Query shopMemberIntentionId -> DemandDetailInfo. */
    private Object detail(Request req) {
        Store.Demand d = own(req.query("shopMemberIntentionId"), req.user().userId);
        JsonObject out = d.info.deepCopy();
        String[] path = categoryPath(Json.str(d.info, "categoryCode"));
        out.addProperty("categoryName", path[0]);
        out.addProperty("categoryCode", path[1]);
        out.addProperty("shopMemberIntentionId", d.id);
        out.addProperty("id", d.id);
        out.addProperty("shopMemberId", d.userId);
        out.addProperty("wxUserId", d.userId);
        out.addProperty("followStatus", d.followStatus);
        out.addProperty("gmtCreate", format(d.createTime));
        out.addProperty("releaseTime", format(d.createTime));
        out.addProperty("gmtModified", format(d.updateTime));
        out.addProperty("updateTimeDescription", ago(d.updateTime));
        out.add("talkRecords", new JsonArray());
        JsonObject shop = CollectionRoutes.shop(store, d.shopId);
        if (shop != null) {
            out.addProperty("shopId", d.shopId);
            out.addProperty("shopName", Json.str(shop, "shopName"));
            out.addProperty("shopSimpleName", Json.str(shop, "shopSimpleName"));
            out.addProperty("shopPhone", Json.str(shop, "phone"));
            out.addProperty("shopAddress", Json.str(shop, "address") + Json.str(shop, "additionalAddress"));
            Json.put(out, "shopBusinessContacts", shop.get("contacts"));
        }
        return out;
    }

    /** Header shop-id, body DemandDetailInfo with its id -> String. */
    private Object update(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "wxUserId"));
        String id = Json.str(b, "id") != null ? Json.str(b, "id") : Json.str(b, "shopMemberIntentionId");
        Store.Demand d = own(id, userId);
        if (d.followStatus >= 3) {
            throw ApiError.bad("需求已结束，无法修改");
        }
        JsonObject info = checked(b);
        info.addProperty("serviceInfoId", Json.str(d.info, "serviceInfoId"));
        d.info = info;
        d.updateTime = System.currentTimeMillis();
        return null;
    }

    /** Header shop-id, body {shopMemberIntentionId, wxUserId} -> Boolean. */
    private Object cancel(Request req) {
        String userId = req.ownUserId(req.str("wxUserId"));
        Store.Demand d = own(req.str("shopMemberIntentionId"), userId);
        if (d.followStatus >= 3) {
            throw ApiError.bad(d.followStatus == 4 ? "需求已取消" : "需求已完成，无法取消");
        }
        d.followStatus = 4;
        d.updateTime = System.currentTimeMillis();
        return true;
    }

    /** Query {page, pageSize, wxUserId} -> DemandListEntity {list}, the newest first. */
    private Object list(Request req) {
        String userId = req.ownUserId(req.query("wxUserId"));
        List<Store.Demand> mine = new ArrayList<>();
        for (Store.Demand d : store.demands.values()) {
            if (d.userId.equals(userId)) {
                mine.add(0, d);
            }
        }
        JsonArray out = new JsonArray();
        for (Store.Demand d : page(mine, req.queryInt("page", 1), req.queryInt("pageSize", 10))) {
            String[] path = categoryPath(Json.str(d.info, "categoryCode"));
            JsonObject shop = CollectionRoutes.shop(store, d.shopId);
            JsonArray teachers = new JsonArray();
            if (shop != null && shop.has("contacts")) {
                for (JsonElement c : shop.getAsJsonArray("contacts")) {
                    teachers.add(Json.obj("name", Json.str(c.getAsJsonObject(), "name"),
                            "phone", Json.str(c.getAsJsonObject(), "phone")));
                }
            }
            out.add(Json.obj("id", d.id, "shopId", d.shopId,
                    "shopName", shop == null ? null : Json.str(shop, "shopName"),
                    "categoryName", path[0].replace(",", "-"), "categoryImageUrl", req.absolute(path[2]),
                    "serviceTime", Json.str(d.info, "serviceTime"), "updateTimeDescription", ago(d.updateTime),
                    "followStatus", d.followStatus, "simpleShopTeachers", teachers));
        }
        return Json.obj("list", out);
    }

    // ---- helpers ----

    /** The customer's fields of the body, checked as the form checks them. */
    private JsonObject checked(JsonObject b) {
        String code = leaf(Json.str(b, "categoryCode"));
        if (code == null || categoryPath(code)[2] == null) {
            throw ApiError.bad("请选择服务需求");
        }
        if (empty(Json.str(b, "areaValue")) && empty(Json.str(b, "address"))) {
            throw ApiError.bad("请选择服务地址");
        }
        if (empty(Json.str(b, "serviceTime"))) {
            throw ApiError.bad("请选择意向时间");
        }
        if (empty(Json.str(b, "name"))) {
            throw ApiError.bad("请输入联系人");
        }
        if (empty(Json.str(b, "mobile"))) {
            throw ApiError.bad("请输入联系电话");
        }
        Double budget = Json.number(b, "salaryRangeStart");
        if (budget == null || budget < 0) {
            throw ApiError.bad("请输入预算金额");
        }
        JsonObject info = new JsonObject();
        for (String k : EDITABLE) {
            if (b.has(k) && !b.get(k).isJsonNull()) {
                info.add(k, b.get(k));
            }
        }
        info.addProperty("categoryCode", code);
        info.addProperty("categoryName", categoryPath(code)[0].substring(categoryPath(code)[0].lastIndexOf(',') + 1));
        return info;
    }

    private Store.Demand own(String id, String userId) {
        Store.Demand d = id == null ? null : store.demands.get(id);
        if (d == null || !d.userId.equals(userId)) {
            throw ApiError.notFound("需求不存在");
        }
        return d;
    }

    /** The first shop in the city of the area id (first four digits), or null. */
    private String shopInCity(String areaId) {
        if (areaId == null || areaId.length() < 4) {
            return null;
        }
        for (JsonElement e : store.seedList("shops")) {
            String shopArea = Json.str(e.getAsJsonObject(), "areaId");
            if (shopArea != null && shopArea.startsWith(areaId.substring(0, 4))) {
                return Json.str(e.getAsJsonObject(), "shopId");
            }
        }
        return null;
    }

    /** The last id of a code sent as "301", "3,301" or "3-301". */
    private static String leaf(String code) {
        if (empty(code)) {
            return null;
        }
        String[] parts = code.split("[,-]");
        return parts[parts.length - 1].trim();
    }

    /** {"parent,child" names, "parentId-childId" codes, icon} of a category id; icon null when unknown. */
    private String[] categoryPath(String code) {
        String id = leaf(code);
        for (JsonElement e : store.seedList("categories")) {
            JsonObject c = e.getAsJsonObject();
            String icon = Json.str(c, "icon");
            if (Json.str(c, "id").equals(id)) {
                return new String[]{Json.str(c, "name"), id, icon};
            }
            if (c.has("children")) {
                for (JsonElement ce : c.getAsJsonArray("children")) {
                    JsonObject child = ce.getAsJsonObject();
                    if (Json.str(child, "id").equals(id)) {
                        return new String[]{Json.str(c, "name") + "," + Json.str(child, "name"),
                                Json.str(c, "id") + "-" + id, icon};
                    }
                }
            }
        }
        return new String[]{"", code == null ? "" : code, null};
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static String format(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前". */
    static String ago(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + "小时前";
        }
        return (minutes / (24 * 60)) + "天前";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
