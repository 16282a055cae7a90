// Stand-in backend (stubs/server), not the real service: the route table. Matches verb + path (with
// {name} segments), checks the jwt as the route asks (Auth), runs the route and answers in the
// envelope of CONTRACT.md: {"code": 200, "msg": "成功", "data": ...} (+ "refresh" when the token was
// renewed). Routes of the second host (`urlname: douyin`) are registered under DOUYIN.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Router {

    /** Path prefix of the second host's routes. */
    public static final String DOUYIN = "douyin/";

    /** A route: takes the request, returns the payload that goes into "data" (null for none), a
     *  {@link Raw} for a non-JSON answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A non-JSON answer (images, downloads), sent as is with HTTP status 200. */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.segments = split(path).toArray(new String[0]);
            this.auth = auth;
            this.handler = handler;
        }

        /** Path parameters when the path matches, else null. */
        Map<String, String> match(List<String> path) {
            if (path.size() != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path.get(i));
                } else if (!s.equals(path.get(i))) {
                    return null;
                }
            }
            return params;
        }
    }

    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public Router get(String path, Auth auth, Handler handler) {
        return add("GET", path, auth, handler);
    }

    public Router post(String path, Auth auth, Handler handler) {
        return add("POST", path, auth, handler);
    }

    public Router put(String path, Auth auth, Handler handler) {
        return add("PUT", path, auth, handler);
    }

    public Router delete(String path, Auth auth, Handler handler) {
        return add("DELETE", path, auth, handler);
    }

    private Router add(String method, String path, Auth auth, Handler handler) {
        Route route = new Route(method, path, auth, handler);
        for (Route r : routes) {
            if (r.method.equals(method) && java.util.Arrays.equals(r.segments, route.segments)) {
                throw new IllegalStateException("route registered twice: " + method + " " + path);
            }
        }
        routes.add(route);
        return this;
    }

    /** Serves one exchange (called by the HttpServer's threads). */
    void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            List<String> path = split(ex.getRequestURI().getRawPath());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Object answer;
            // One request at a time: the store is plain in-memory state.
            synchronized (store) {
                answer = dispatch(method, path, query, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            }
            byte[] bytes;
            String type;
            if (answer instanceof Raw) {
                bytes = ((Raw) answer).bytes;
                type = ((Raw) answer).contentType;
            } else {
                bytes = Json.GSON.toJson((JsonObject) answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            if ("HEAD".equals(method)) {
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String method, List<String> path, Map<String, String> query, String rawQuery,
                            Map<String, List<String>> headers, String body) {
        String pathText = String.join("/", path);
        Route route = null;
        Map<String, String> params = null;
        for (Route r : routes) {
            if (r.method.equals(method) || ("HEAD".equals(method) && "GET".equals(r.method))) {
                params = r.match(path);
                if (params != null) {
                    route = r;
                    break;
                }
            }
        }
        if (route == null) {
            System.out.println("[stub-server] no route: " + method + " /" + pathText);
            return envelope(404, "接口不存在: " + method + " /" + pathText, null);
        }
        Request req = new Request(method, pathText, params, query, headers, body);
        req.rawQuery = rawQuery;
        Sessions.Check session = null;
        if (route.auth != Auth.NONE) {
            session = store.sessions.check(req.header("jwt"));
            req.user = session.user;
            if (session.user == null && route.auth == Auth.USER) {
                return log(method, pathText, envelope(401, ApiError.sessionEnded().getMessage(), null));
            }
        }
        JsonObject answer;
        try {
            Object data = route.handler.handle(req);
            if (data instanceof Raw) {
                return data;
            }
            answer = envelope(200, "成功", data);
        } catch (ApiError e) {
            return log(method, pathText, envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            return log(method, pathText, envelope(500, "服务器内部错误: " + e, null));
        }
        // A token past its expiry but within its refresh expiry is renewed once the request has
        // been served (unless the route itself ended the session, e.g. account cancellation).
        if (session != null && session.needsRefresh && store.sessions.isKnown(session.token.token)) {
            Sessions.Token fresh = store.sessions.renew(session.token);
            answer.add("refresh", Json.obj("token", fresh.token, "expireDate", fresh.expireDate,
                    "refreshExpireDate", fresh.refreshExpireDate));
        }
        return answer;
    }

    private static JsonObject log(String method, String path, JsonObject answer) {
        System.out.println("[stub-server] " + method + " /" + path + " -> " + answer.get("code") + " " + answer.get("msg"));
        return answer;
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        Json.put(o, "data", data);
        return o;
    }

    /** Decoded, non-empty path segments ("/a//b/" -> [a, b]). */
    static List<String> split(String rawPath) {
        List<String> out = new ArrayList<>();
        if (rawPath == null) {
            return out;
        }
        for (String s : rawPath.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s, false));
            }
        }
        return out;
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
