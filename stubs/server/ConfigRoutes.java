// Stand-in backend (stubs/server), not the real service: "Config" and "Privacy agreement version".
// The latest app version and the current privacy-agreement version come from seed.json
// ("config"); the settings sgay.stub.appVersion and sgay.stub.minVersion override the latest and the
// lowest supported version (e.g. for an update test).
package server;

import com.google.gson.JsonObject;

public final class ConfigRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("settings/app/version/last", Auth.OPTIONAL, this::lastVersion);
        r.post("settings/api/getConfig", Auth.OPTIONAL, this::config);
        r.get("shop/app/getProtocolVersion", Auth.USER, this::protocolShow);
        r.post("shop/app/updateUserProtocolVersion", Auth.USER, this::protocolAccept);
    }

    /** Query version (the app's versionName) -> VersionResponse {updateStatus, version, updateLog,
     *  appUrl, md5}: 0 up to date (or version unknown), 1 optional update, 2 forced (below minVersion). */
    private Object lastVersion(Request req) {
        JsonObject v = store.seedObject("config").getAsJsonObject("appVersion");
        String latest = System.getProperty("sgay.stub.appVersion", Json.str(v, "version"));
        String min = System.getProperty("sgay.stub.minVersion", Json.str(v, "minVersion"));
        String current = req.query("version");
        int status = 0;
        if (current != null && !current.isEmpty()) {
            if (min != null && compare(current, min) < 0) {
                status = 2;
            } else if (compare(current, latest) < 0) {
                status = 1;
            }
        }
        String file = "sgay-" + latest + ".apk";
        return Json.obj("updateStatus", status, "version", latest, "updateLog", Json.str(v, "updateLog"),
                "appUrl", req.absolute("/download/" + file), "md5", FileRoutes.md5(FileRoutes.download(file)));
    }

    /** Body GetConfigByCodeDTO {code} -> GetConfigVO: the entry of seed config.configs. */
    private Object config(Request req) {
        String code = req.str("code");
        JsonObject configs = store.seedObject("config").getAsJsonObject("configs");
        if (code == null || configs == null || !configs.has(code)) {
            throw ApiError.notFound("配置不存在");
        }
        return configs.get(code);
    }

    /** Query shopUserId -> Boolean: true when the user has not accepted the current agreement yet. */
    private Object protocolShow(Request req) {
        Store.User u = store.users.get(req.ownUserId(req.query("shopUserId")));
        return u.protocolVersion == null || u.protocolVersion < currentProtocol();
    }

    /** Body ShopUserIdRequest {shopUserId} -> Boolean. */
    private Object protocolAccept(Request req) {
        Store.User u = store.users.get(req.ownUserId(req.str("shopUserId")));
        u.protocolVersion = currentProtocol();
        return true;
    }

    private int currentProtocol() {
        Integer v = Json.integer(store.seedObject("config"), "protocolVersion");
        return v == null ? 1 : v;
    }

    /** Compares dotted versions number by number ("2.10.0" > "2.9.1"). */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        if (i >= p.length) {
            return 0;
        }
        String digits = p[i].replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
