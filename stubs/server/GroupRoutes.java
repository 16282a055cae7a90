// Stand-in backend (stubs/server), not the real service: group buying (拼团). Promoters open groups on
// group goods (seed "groupFounds", each lasting its goods' group.hours); a customer joins one by
// placing an order with joinPromoteGroup 1 (MallOrderRoutes); a member invites friends through a
// share record. A group succeeds when groupAmount members joined and fails when its time runs out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seeds group-buy groups from the seed list when register runs, each starting startHours from that
 * moment and ending its goods' group hours later, so restarting resets every group's times. It
 * then serves open groups (optionally of one promoter) nearest-ending first, a group's detail with
 * members, shortfall, seconds left and its share records counted as visitors, and invitations.
 * Status always comes from GroupFound.status(now). Only a member of a group still GROUP_DOING may
 * invite, and an unknown or null group id answers not found.
 */
public final class GroupRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        long now = System.currentTimeMillis();
        for (JsonElement e : store.seedList("groupFounds")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject goods = store.mallGoods(Json.str(o, "goodsId"));
            long start = now + (long) (Json.number(o, "startHours") * 60 * 60 * 1000);
            long end = start + (long) (Json.number(goods.getAsJsonObject("group"), "hours") * 60 * 60 * 1000);
            Store.GroupFound f = new Store.GroupFound(Json.str(o, "id"), Json.str(o, "goodsId"),
                    Json.str(o, "promoteUserId"), Json.str(o, "leaderName"), Json.str(o, "leaderImg"),
                    Json.integer(goods.getAsJsonObject("group"), "groupAmount"), start, end);
            store.groupFounds.put(f.id, f);
        }
        r.get("market/homeInfo/getMorePromoteGroupActivity", Auth.USER, this::groups);
        r.get("market/promoteGroupActivities/queryGroupDetail", Auth.USER, this::detail);
        r.post("market/promoteShareRecord/createPromoteShareRecord", Auth.USER, this::invite);
    }

    /** Query promoteUserId (none: every promoter), userId -> List<GroupGoodsEntity> of the groups still
     *  open, the ones ending soonest first. */
    private Object groups(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        String promoteUserId = req.query("promoteUserId");
        long now = System.currentTimeMillis();
        List<Store.GroupFound> open = new ArrayList<>();
        for (Store.GroupFound f : store.groupFounds.values()) {
            if ((MallRoutes.empty(promoteUserId) || promoteUserId.equals(f.promoteUserId))
                    && "GROUP_DOING".equals(f.status(now))) {
                open.add(f);
            }
        }
        open.sort((a, b) -> Long.compare(a.endTime, b.endTime));
        JsonArray out = new JsonArray();
        for (Store.GroupFound f : open) {
            JsonObject g = store.mallGoods(f.goodsId);
            out.add(Json.obj("goodsId", f.goodsId, "goodsName", Json.str(g, "goodsName"),
                    "goodsImage", req.absolute(Json.str(g, "headImage")), "description", Json.str(g, "description"),
                    "groupFoundId", f.id, "groupPrice", MallRoutes.min(g, "groupPrice"),
                    "tagPrice", MallRoutes.min(g, "tagPrice"), "hasAttended", f.member(userId) != null,
                    "startTime", MallRoutes.time(f.startTime), "endTime", MallRoutes.time(f.endTime)));
        }
        return out;
    }

    /** Query userId, id -> PromoteGroupDetailsBackVo: the group, its goods, its members, time left. */
    private Object detail(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        Store.GroupFound f = group(req.query("id"));
        JsonObject g = store.mallGoods(f.goodsId);
        JsonObject group = g.getAsJsonObject("group");
        long now = System.currentTimeMillis();
        String status = f.status(now);
        JsonArray members = new JsonArray();
        for (Store.GroupMember m : f.members) {
            members.add(Json.obj("customerId", m.userId, "customerName", m.customerName,
                    "customerImg", m.customerImg == null ? "" : req.absolute(m.customerImg),
                    "goodsSpecId", m.goodsSpecId, "goodsSpecification", m.goodsSpecification,
                    "buyAmount", m.buyAmount, "groupPrice", m.groupPrice, "actuallyPayAmount", m.actuallyPayAmount,
                    "joinTime", MallRoutes.time(m.joinTime)));
        }
        Store.GroupMember mine = f.member(userId);
        int visitors = 0;
        for (Store.GroupShare s : store.groupShares.values()) {
            if (s.groupFoundId.equals(f.id)) {
                visitors++;
            }
        }
        String shopId = Json.str(g, "shopId");
        return Json.obj("id", f.id, "goodsId", f.goodsId, "goodsName", Json.str(g, "goodsName"),
                "description", Json.str(g, "description"), "imageUrl", req.absolute(Json.str(g, "headImage")),
                "tagPrice", MallRoutes.min(g, "tagPrice"), "minGroupPrice", MallRoutes.min(g, "groupPrice"),
                "groupActivityId", Json.str(group, "activityId"), "promoteGroupGoodsId", Json.str(group, "groupGoodsId"),
                "groupAmount", f.groupAmount, "joinGroupAmount", f.members.size(),
                "shortAmount", Math.max(0, f.groupAmount - f.members.size()),
                "groupFoundStatus", status, "groupFoundStatusDesc", statusDesc(status),
                "buyAmount", mine == null ? 0 : mine.buyAmount,
                "effectiveDuration", Json.number(group, "hours"),
                "leftTime", "GROUP_DOING".equals(status) ? (int) ((f.endTime - now) / 1000) : 0,
                "startTime", MallRoutes.time(f.startTime), "endTime", MallRoutes.time(f.endTime),
                "gmtCreate", MallRoutes.time(f.startTime),
                "userId", f.promoteUserId, "userName", f.leaderName, "userImg", req.absolute(f.leaderImg),
                "purchaseLimits", Json.integer(g, "purchaseLimits"),
                "supplierId", shopId, "supplierName", MallRoutes.shopName(store, shopId),
                "visitorAmount", visitors, "details", members);
    }

    /** Body UserShareRecordVO (an invitation to a group) -> CreatePromoteShareRecordVO {promoteShareRecordId}.
     *  Only a member of a group still open invites. */
    private Object invite(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        Store.GroupFound f = group(Json.str(b, "groupFoundId"));
        if (f.member(userId) == null) {
            throw ApiError.bad("参团后才能邀请好友");
        }
        if (!"GROUP_DOING".equals(f.status(System.currentTimeMillis()))) {
            throw ApiError.bad("拼团已结束");
        }
        Store.GroupShare s = new Store.GroupShare(store.nextId(), userId, f.id, Json.str(b, "shareRoute"),
                System.currentTimeMillis());
        store.groupShares.put(s.id, s);
        return Json.obj("promoteShareRecordId", s.id);
    }

    private Store.GroupFound group(String id) {
        Store.GroupFound f = id == null ? null : store.groupFounds.get(id);
        if (f == null) {
            throw ApiError.notFound("拼团不存在");
        }
        return f;
    }

    private static String statusDesc(String status) {
        switch (status) {
            case "GROUP_SUCCESS":
                return "拼团成功";
            case "GROUP_FAILED":
                return "拼团失败";
            default:
                return "拼团中";
        }
    }
}
