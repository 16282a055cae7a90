// Stand-in backend (stubs/server), not the real service: Gson and small helpers for building answers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Static helpers over one shared Gson, with HTML escaping off. obj and put drop any key whose
 * value is null. str gives whole numbers below 1e15 without a decimal part, integer truncates, and
 * unparsable numbers become a bad-request error.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** {"k1": v1, "k2": v2, ...}; null values are left out, as Gson leaves out null bean fields. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    public static void put(JsonObject o, String key, Object value) {
        JsonElement e = tree(value);
        if (e.isJsonNull()) {
            o.remove(key);
        } else {
            o.add(key, e);
        }
    }

    public static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    public static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(text);
    }

    /** Member of an object as a string (numbers and booleans in their text form), or null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                    return Long.toString((long) d);
                }
            }
            return p.getAsString();
        }
        return e.toString();
    }

    public static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误: " + key);
        }
    }

    public static Double number(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数格式错误: " + key);
        }
    }

    public static Boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : Boolean.valueOf("true".equalsIgnoreCase(s) || "1".equals(s));
    }
}
