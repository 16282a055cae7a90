// Stand-in backend (stubs/server), not the real service: files. Placeholder pictures for the seed's
// image URLs (/img/<name>.png, one solid colour each), the app package the update check points at
// (/download/<file>), and "Upload": the upload token the app asks for before uploading.
// Also the stand-in for the outside storage service (Qiniu cloud) the app uploads pictures to: a form
// upload (POST /upload, multipart fields token, key, file) taken only with a token issued here, the
// bytes kept under the key, and served back at GET /upload/<key>.
package server;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileRoutes implements Area {

    private static final Pattern PART_NAME = Pattern.compile("(?i)content-disposition:[^\\r\\n]*;\\s*name=\"([^\"]*)\"");

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("img/{name}", Auth.NONE, req -> new Router.Raw("image/png", Png.solid(req.param("name"), 64, 64)));
        r.get("download/{file}", Auth.NONE, req -> new Router.Raw("application/vnd.android.package-archive",
                download(req.param("file"))));
        r.get("thirdparty/upload/token", Auth.NONE, this::uploadToken);
        r.post("upload", Auth.NONE, this::upload);
        r.get("upload/{key}", Auth.NONE, this::uploaded);
    }

    /** QiunNiuTokenEntity {token}. */
    private Object uploadToken(Request req) {
        String token = "stub-upload-" + UUID.randomUUID().toString().replace("-", "");
        store.uploadTokens.add(token);
        return Json.obj("token", token);
    }

    /** The storage service's form upload: fields token, key and file. Answers {key, hash}. */
    private Object upload(Request req) {
        Map<String, byte[]> form = formParts(req);
        String token = text(form.get("token"));
        if (!store.uploadTokens.contains(token)) {
            throw ApiError.bad("上传凭证无效");
        }
        String key = text(form.get("key"));
        byte[] file = form.get("file");
        if (key == null || key.isEmpty() || file == null || file.length == 0) {
            throw ApiError.bad("缺少上传的文件");
        }
        store.uploads.put(key, file);
        return Json.obj("key", key, "hash", md5(file));
    }

    /** A stored file, as uploaded. */
    private Object uploaded(Request req) {
        String key = req.param("key");
        byte[] bytes = store.uploads.get(key);
        if (bytes == null) {
            throw ApiError.notFound("文件不存在");
        }
        store.uploadsServed.add(key);
        String type = URLConnection.guessContentTypeFromName(key);
        return new Router.Raw(type == null ? "application/octet-stream" : type, bytes);
    }

    /** The parts of a multipart/form-data body: field name -> content. */
    private static Map<String, byte[]> formParts(Request req) {
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.toLowerCase().startsWith("multipart/form-data")) {
            throw ApiError.bad("请以 multipart/form-data 上传");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so a file part keeps its bytes.
        String body = new String(req.bytes(), StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        Map<String, byte[]> parts = new HashMap<>();
        int start = body.indexOf(delimiter);
        while (start >= 0 && !body.startsWith("--", start + delimiter.length())) {
            int from = start + delimiter.length() + 2;
            int next = body.indexOf("\r\n" + delimiter, from);
            if (next < 0) {
                break;
            }
            String part = body.substring(from, next);
            int split = part.indexOf("\r\n\r\n");
            Matcher name = split < 0 ? null : PART_NAME.matcher(part.substring(0, split));
            if (name != null && name.find()) {
                parts.put(name.group(1), part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = next + 2;
        }
        return parts;
    }

    private static String text(byte[] field) {
        return field == null ? null : new String(field, StandardCharsets.UTF_8).trim();
    }

    /** The bytes served for a download (a placeholder, not an installable package). */
    static byte[] download(String file) {
        return ("sgay stand-in package " + file + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
