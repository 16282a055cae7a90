// Stand-in backend (stubs/server), not the real service: package service appointments ("Packages"):
// book one use of a paid package, read, edit and cancel a booking while it is still an
// application (APPOINT_APPLY), list a package's bookings; and the holiday blackout of the second host
// (springFestivalTime, seed config SPRING_FESTIVAL), when only packages named "新年" can be booked.
package server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class AppointmentRoutes implements Area {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    static final String APPLY = "APPOINT_APPLY";
    static final String CANCEL = "APPOINT_CANCEL";

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("packages/customerPackage/queryOne", Auth.USER, this::detail);
        r.get("packages/customerPackage/queryAppointmentRecords", Auth.USER, this::list);
        r.post("packages/customerAppointmentRecord/launchAppointment", Auth.USER, this::launch);
        r.post("packages/customerAppointmentRecord/updateAppointment", Auth.USER, this::update);
        r.post("packages/customerAppointmentRecord/cancelAppointment", Auth.USER, this::cancel);
        r.post(Router.DOUYIN + "springFestivalTime", Auth.NONE, req -> festival(store));
    }

    /** Query appointmentId -> PackageAppointmentRecordEntity. */
    private Object detail(Request req) {
        Store.Appointment a = own(req.query("appointmentId"), req.user().userId);
        return entity(a, store.packageOrders.get(a.customerPackageId));
    }

    /** Query customerPackageId -> List<PackageAppointmentRecordEntity>, newest first. */
    private Object list(Request req) {
        Store.PackageOrder o = PackageRoutes.own(store, req.query("customerPackageId"), req.user().userId);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Appointment a : store.appointments.values()) {
            if (a.customerPackageId.equals(o.id)) {
                out.add(0, entity(a, o));
            }
        }
        return out;
    }

    /** Body PackageAppointmentReq {userPackagesId, addressInfo, customerInfo} -> CommonResponse {id, userId}.
     *  Takes one use of the paid package. */
    private Object launch(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.user().userId;
        JsonObject customer = object(b, "customerInfo");
        req.ownUserId(Json.str(customer, "userId"));
        Store.PackageOrder o = PackageRoutes.own(store, Json.str(b, "userPackagesId"), userId);
        if (o.payStatus != 1) {
            throw ApiError.bad("套餐未支付，不可预约");
        }
        if (o.usedTimes >= o.num) {
            throw ApiError.bad("当前套餐预约次数已用完");
        }
        Store.Appointment a = new Store.Appointment(store.nextId(), userId, o.id, System.currentTimeMillis());
        fill(a, b, o);
        store.appointments.put(a.id, a);
        o.usedTimes++;
        return Json.obj("id", Integer.parseInt(a.id), "userId", userId);
    }

    /** Body PackageAppointmentReq {id, addressInfo, customerInfo} -> CommonResponse. */
    private Object update(Request req) {
        JsonObject b = req.bodyObject();
        Store.Appointment a = own(Json.str(b, "id"), req.user().userId);
        req.ownUserId(Json.str(object(b, "customerInfo"), "userId"));
        if (!APPLY.equals(a.status)) {
            throw ApiError.bad("当前预约状态不可修改");
        }
        fill(a, b, store.packageOrders.get(a.customerPackageId));
        return Json.obj("id", Integer.parseInt(a.id), "userId", a.userId);
    }

    /** Body PackageAppointmentCancelReq {id, userId, userName} -> CommonResponse; the use goes back. */
    private Object cancel(Request req) {
        String userId = req.ownUserId(req.str("userId"));
        Store.Appointment a = own(req.str("id"), userId);
        if (!APPLY.equals(a.status)) {
            throw ApiError.bad("当前预约状态不可撤销");
        }
        a.status = CANCEL;
        Store.PackageOrder o = store.packageOrders.get(a.customerPackageId);
        o.usedTimes = Math.max(0, o.usedTimes - 1);
        return Json.obj("id", Integer.parseInt(a.id), "userId", userId);
    }

    /** Checks and copies contact, address and time. The day must be at least advanceReservation days
     *  ahead, within the package's validity, and outside the holiday blackout (unless "新年"). */
    private void fill(Store.Appointment a, JsonObject b, Store.PackageOrder o) {
        JsonObject customer = object(b, "customerInfo");
        JsonObject address = object(b, "addressInfo");
        String name = Json.str(customer, "contactName");
        String phone = Json.str(customer, "contactPhone");
        if (name == null || name.trim().isEmpty()) {
            throw ApiError.bad("请输入联系人");
        }
        if (phone == null || !MOBILE.matcher(phone.trim()).matches()) {
            throw ApiError.bad("请输入正确的手机号码");
        }
        String place = Json.str(address, "serviceAddress");
        if (place == null || place.trim().isEmpty()) {
            throw ApiError.bad("请选择服务地址");
        }
        String time = Json.str(customer, "serviceTime");
        long when = parse(time, "yyyy-MM-dd HH:mm:ss");
        Calendar first = Calendar.getInstance();
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        first.add(Calendar.DATE, o.advanceReservation);
        if (when < first.getTimeInMillis()) {
            throw ApiError.bad(o.advanceReservation > 0 ? "请至少提前" + o.advanceReservation + "天预约" : "服务时间已过");
        }
        if (when >= o.expireTime) {
            throw ApiError.bad("服务时间超出套餐有效期");
        }
        String festival = festival(store);
        String day = time.substring(0, 10);
        if (!o.packageName.contains("新年") && day.compareTo(festival.substring(0, 10)) >= 0
                && day.compareTo(festival.substring(11)) <= 0) {
            throw ApiError.bad("新年期间" + festival + "普通套餐不可预约");
        }
        a.contactName = name.trim();
        a.contactPhone = phone.trim();
        a.contactGender = Json.integer(customer, "contactGender");
        a.remark = Json.str(customer, "remark");
        a.serviceTime = time;
        a.serviceAddress = place;
        a.serviceAddressAreaId = Json.str(address, "serviceAddressAreaId");
        a.serviceAddressLat = Json.number(address, "serviceAddressLat");
        a.serviceAddressLng = Json.number(address, "serviceAddressLng");
        a.serviceDetailAddress = Json.str(address, "serviceDetailAddress");
        a.serviceHouseArea = Json.integer(address, "serviceHouseArea");
    }

    /** The blackout as the app reads it: "yyyy-MM-dd,yyyy-MM-dd" (first and last day). */
    static String festival(Store store) {
        if (store.springFestival == null) {
            JsonObject configs = store.seedObject("config").getAsJsonObject("configs");
            String v = Json.str(configs.getAsJsonObject("SPRING_FESTIVAL"), "value");
            String[] range = v.split(",");
            store.springFestival = range[0].trim().substring(0, 10) + "," + range[1].trim().substring(0, 10);
        }
        return store.springFestival;
    }

    private Store.Appointment own(String id, String userId) {
        Store.Appointment a = id == null ? null : store.appointments.get(id);
        if (a == null || !a.userId.equals(userId)) {
            throw ApiError.notFound("预约不存在");
        }
        return a;
    }

    private static JsonObject object(JsonObject b, String key) {
        return b.has(key) && b.get(key).isJsonObject() ? b.getAsJsonObject(key) : new JsonObject();
    }

    private static long parse(String text, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
            f.setLenient(false);
            return f.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw ApiError.bad("请选择服务时间");
        }
    }

    /** PackageAppointmentRecordEntity. */
    private JsonObject entity(Store.Appointment a, Store.PackageOrder o) {
        JsonObject pkg = Packages.find(store, Integer.toString(o.packageId));
        Store.User u = store.users.get(a.userId);
        return Json.obj("id", a.id, "customerPackageId", a.customerPackageId, "packageName", o.packageName,
                "advanceReservation", o.advanceReservation, "appointmentTime", Packages.time(a.createTime),
                "contactName", a.contactName, "contactPhone", a.contactPhone, "contactGender", a.contactGender,
                "customerName", u == null ? null : u.realName, "expireDate", Packages.time(o.expireTime),
                "remark", a.remark, "sellingPrice", o.singlePrice, "serviceAddress", a.serviceAddress,
                "serviceAddressAreaId", a.serviceAddressAreaId, "serviceAddressLat", a.serviceAddressLat,
                "serviceAddressLng", a.serviceAddressLng, "serviceDetailAddress", a.serviceDetailAddress,
                "serviceHouseArea", a.serviceHouseArea, "serviceTime", a.serviceTime, "status", a.status,
                "statusDesc", APPLY.equals(a.status) ? "预约申请" : "预约撤销",
                "validityDays", pkg == null ? null : Packages.intOf(pkg, "validityDays", 0));
    }
}
