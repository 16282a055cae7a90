// Stand-in backend (stubs/server), not the real service: one request as a route sees it (verb, path
// parameters, query, headers, JSON body, and the user its jwt stands for).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class Request {

    public final String method;
    /** Path relative to the server root, without leading or trailing "/", e.g. "shop-toolkit/user/address/7". */
    public final String path;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final String rawBody;
    private JsonElement body;
    /** The query as sent (null when none), for parameters that repeat. */
    String rawQuery;
    /** The user of the jwt header (null when the route takes none or the caller is anonymous). */
    Store.User user;

    Request(String method, String path, Map<String, String> pathParams, Map<String, String> query,
            Map<String, List<String>> headers, String rawBody) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        this.headers = headers;
        this.rawBody = rawBody;
    }

    /** A {name} segment of the route's path. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** A query parameter (decoded), or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** Every value of a query parameter that repeats (a list: "ids=1&ids=2"), decoded, in order. */
    public List<String> queryAll(String name) {
        List<String> out = new java.util.ArrayList<>();
        if (rawQuery == null) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && Router.decode(pair.substring(0, eq), true).equals(name)) {
                out.add(Router.decode(pair.substring(eq + 1), true));
            }
        }
        return out;
    }

    /** Query parameter as an int, or def when absent/empty. */
    public int queryInt(String name, int def) {
        String v = query.get(name);
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误: " + name);
        }
    }

    /** A header (case-insensitive name), or null. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The JSON body (JsonNull when empty). */
    public JsonElement body() {
        if (body == null) {
            try {
                body = Json.parse(rawBody);
            } catch (RuntimeException e) {
                throw ApiError.bad("请求体不是合法的JSON");
            }
        }
        return body;
    }

    /** The JSON body as an object (an empty one when the body is empty or not an object). */
    public JsonObject bodyObject() {
        JsonElement b = body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    /** A member of the body object as a string, or null. */
    public String str(String name) {
        return Json.str(bodyObject(), name);
    }

    /** A member of the body object; 400 with msg when it is missing or empty. */
    public String required(String name, String msg) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.bad(msg);
        }
        return v.trim();
    }

    /** The caller (routes registered with Auth.USER always have one). */
    public Store.User user() {
        if (user == null) {
            throw ApiError.sessionEnded();
        }
        return user;
    }

    /** The caller's id, checking that an id the app sent along (query, header or body) names the caller. */
    public String ownUserId(String sentUserId) {
        Store.User u = user();
        if (sentUserId != null && !sentUserId.isEmpty() && !sentUserId.equals(u.userId)) {
            throw ApiError.bad("无权操作其他用户的数据");
        }
        return u.userId;
    }

    /** A server-relative path of the seed ("/img/x.png") as a full URL on the host the app called;
     *  full URLs and empty values are kept as they are. */
    public String absolute(String pathOrUrl) {
        if (pathOrUrl == null || !pathOrUrl.startsWith("/")) {
            return pathOrUrl;
        }
        String host = header("Host");
        return "http://" + (host == null ? "localhost" : host) + pathOrUrl;
    }
}
