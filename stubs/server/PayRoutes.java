// Stand-in backend (stubs/server), not the real service: "Payment", the cashier asked
// for WeChat app-pay parameters of an order. It finds the order among Store.payables (every area puts
// its orders paid through WeChat there), checks the payer and the amount, records the request
// (Store.prepays) and answers WxPayJsonEntity. No payment ever completes here: the order stays unpaid.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class PayRoutes implements Area {

    /** The merchant id the stand-in cashier answers with. */
    static final String PARTNER_ID = "stub-partner";

    private Store store;

    @Override
    public void register(Router r) {
        store = r.store();
        r.post("cashier/payments/appWinxinPay", Auth.USER, this::appPay);
    }

    /** Body PayInfoRequest {orderId, payAmount, orderType, appId, userId, ...} -> WxPayJsonEntity. */
    private Object appPay(Request req) {
        JsonObject b = req.bodyObject();
        String userId = req.ownUserId(Json.str(b, "userId"));
        String orderNo = req.required("orderId", "订单号不能为空");
        Store.Payable order = store.payables.get(orderNo);
        if (order == null || !order.payUserId().equals(userId)) {
            throw ApiError.notFound("订单不存在");
        }
        if (order.unpayableReason() != null) {
            throw ApiError.bad(order.unpayableReason());
        }
        Double amount = Json.number(b, "payAmount");
        if (amount == null || Math.round(amount * 100) != Math.round(order.payAmount() * 100)) {
            throw ApiError.bad("支付金额与订单金额不符");
        }
        Integer orderType = Json.integer(b, "orderType");
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        store.prepays.add(new Store.Prepay(orderNo, orderType == null ? 0 : orderType, order.payAmount(),
                prepayId, userId));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
        return Json.obj("appId", Json.str(b, "appId"), "partnerId", PARTNER_ID, "prepayId", prepayId,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", timeStamp,
                "sign", sign(prepayId, nonce, timeStamp));
    }

    /** A signature over the pay parameters (SHA-256, upper-case hex); WeChat itself is never reached. */
    static String sign(String... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            StringBuilder sb = new StringBuilder();
            for (byte x : md.digest(String.join("&", parts).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
