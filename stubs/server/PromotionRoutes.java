// Stand-in backend (stubs/server), not the real service: followed shops (shop/sa/shop/myCollectionShop,
// read from Store.shopFollows, which the shop page's 关注 writes) and the promotion QR code of a shared shop
// (shop-toolkit/wx/api/generateCodeWithParam): a QR code of the shop's share link, as base64 JPEG
// (the share record itself comes from ShareRoutes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PromotionRoutes implements Area {

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.get("shop/sa/shop/myCollectionShop", Auth.USER, this::followedShops);
        r.post("shop-toolkit/wx/api/generateCodeWithParam", Auth.USER, this::qrCode);
    }

    /** Query SearchRequest {userId, pageNo, pageSize, location "lng,lat", ...} -> SearchResultEntity
     *  {content}: the shops the user follows, the latest followed first. */
    private Object followedShops(Request req) {
        String userId = req.ownUserId(req.query("userId"));
        List<String> ids = new ArrayList<>(store.shopFollows.getOrDefault(userId, java.util.Set.of()));
        Collections.reverse(ids);
        List<JsonObject> content = new ArrayList<>();
        for (String id : DemandRoutes.page(ids, req.queryInt("pageNo", 1), req.queryInt("pageSize", 10))) {
            JsonObject shop = CollectionRoutes.shop(store, id);
            if (shop != null) {
                content.add(shopRow(req, shop, true));
            }
        }
        return Json.obj("content", content);
    }

    /** Body ShareCodeParam {path, shareId, shopId, shareUserId} -> base64 JPEG (no data-URI header)
     *  of a QR code of the share link <host>/share/<path>?shopId=..&shareId=..&shareUserId=.. */
    private Object qrCode(Request req) throws IOException {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "shareUserId"));
        String path = req.required("path", "缺少页面路径");
        String shopId = Json.str(b, "shopId");
        if (shopId == null || CollectionRoutes.shop(store, shopId) == null) {
            throw ApiError.notFound("门店不存在");
        }
        String shareId = Json.str(b, "shareId");
        Store.ShareRecord share = shareId == null ? null : store.shareRecords.get(shareId);
        if (share == null || !share.userId.equals(userId)) {
            throw ApiError.notFound("分享记录不存在");
        }
        String host = req.header("Host");
        String link = "http://" + (host == null ? "localhost" : host) + "/share/" + path
                + "?shopId=" + enc(shopId) + "&shareId=" + enc(shareId) + "&shareUserId=" + enc(userId);
        return Base64.getEncoder().encodeToString(jpeg(link));
    }

    /** SearchResultEntity.ContentDTO of a seed shop (snake_case, as the search index names them),
     *  scored as its page scores it. */
    private JsonObject shopRow(Request req, JsonObject shop, boolean favorite) {
        JsonArray photos = shop.has("photoUrls") ? shop.getAsJsonArray("photoUrls") : new JsonArray();
        return Json.obj("id", Json.str(shop, "shopId"), "simple_name", Json.str(shop, "shopSimpleName"),
                "logo", photos.size() == 0 ? null : req.absolute(photos.get(0).getAsString()),
                "address", Json.str(shop, "additionalAddress"), "area_value", Json.str(shop, "address"),
                "distance", distance(req.query("location"), shop), "score", ShopRoutes.score(store, shop),
                "shop_medal", Json.integer(shop, "shopMedal"), "biz_tags", shop.get("tags"),
                "isFavorite", favorite);
    }

    /** Kilometres from "lng,lat" to the shop, one decimal ("3.2"); null without a usable location. */
    static String distance(String location, JsonObject shop) {
        if (location == null || !location.contains(",")) {
            return null;
        }
        try {
            String[] p = location.split(",");
            double lng1 = Math.toRadians(Double.parseDouble(p[0].trim()));
            double lat1 = Math.toRadians(Double.parseDouble(p[1].trim()));
            double lng2 = Math.toRadians(Json.number(shop, "lng"));
            double lat2 = Math.toRadians(Json.number(shop, "lat"));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            double km = 2 * 6371.0 * Math.asin(Math.sqrt(h));
            return String.format(java.util.Locale.ROOT, "%.1f", km);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The QR code of the text as a JPEG (4-module quiet zone, 8 pixels a module). */
    static byte[] jpeg(String text) throws IOException {
        BitMatrix m;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 4);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix modules = writer.encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
            m = writer.encode(text, BarcodeFormat.QR_CODE, modules.getWidth() * 8, modules.getHeight() * 8, hints);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(img, "jpg", out)) {
            throw new IOException("no JPEG writer");
        }
        return out.toByteArray();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
