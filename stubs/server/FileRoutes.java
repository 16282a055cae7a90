// Stand-in backend (stubs/server), not the real service: files. Placeholder pictures for the seed's
// image URLs (/img/<name>.png, one solid colour each), the app package the update check points at
// (/download/<file>), and "Upload" (api.md §5): the upload token the app asks for before uploading.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class FileRoutes implements Area {

    @Override
    public void register(Router r) {
        r.get("img/{name}", Auth.NONE, req -> new Router.Raw("image/png", Png.solid(req.param("name"), 64, 64)));
        r.get("download/{file}", Auth.NONE, req -> new Router.Raw("application/vnd.android.package-archive",
                download(req.param("file"))));
        r.get("thirdparty/upload/token", Auth.NONE, this::uploadToken);
    }

    /** QiunNiuTokenEntity {token}. */
    private Object uploadToken(Request req) {
        String token = "stub-upload-" + UUID.randomUUID().toString().replace("-", "");
        return Json.obj("token", token);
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
