/* Stub server endpoints for wallet, pay code, orders, VIP and business shops, meals. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

final class OrderApi {
    private static final String WEB = "mall-portal/web/";

    private OrderApi() {
    }

    static void register(StubServer s) {
        s.route(WEB + "virtualPay/getVirtual", r -> s.list("walletCoins"));
        s.route(WEB + "virtualPay/getPayOrder", r -> payOrder(s));
        s.route(WEB + "virtualPay/setPayOrder", r -> setPayOrder(s, r.body));
        s.route(WEB + "sso/createCode", r -> createCode(s));
        s.route(WEB + "virtualPay/userNotify", r -> userNotify(s, r.query.getOrDefault("code", "")));
        s.route(WEB + "sso/verify", r -> verify(s, r.body));
        s.route(WEB + "order/getOrderCard", r -> orderCards(s, r));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The coin ids in pay order: the stored order, then any coin it does not name. */
    private static JsonArray orderedCoins(StubServer s) {
        JsonArray out = new JsonArray();
        JsonArray stored = s.list("walletPayOrders");
        if (stored.size() > 0) {
            for (String id : str(stored.get(0).getAsJsonObject(), "payOrder").split(",")) {
                for (JsonElement c : s.list("walletCoins")) {
                    if (str(c.getAsJsonObject(), "virtualCoinId").equals(id.trim())) out.add(c);
                }
            }
        }
        for (JsonElement c : s.list("walletCoins")) if (!out.contains(c)) out.add(c);
        return out;
    }

    /** GET virtualPay/getPayOrder: {id, payOrder: [{virtualCoinId, virtualCoinName, amount}]}. */
    private static JsonElement payOrder(StubServer s) {
        JsonObject answer = new JsonObject();
        JsonArray stored = s.list("walletPayOrders");
        answer.addProperty("id", stored.size() > 0 ? stored.get(0).getAsJsonObject().get("id").getAsInt() : 0);
        JsonArray coins = new JsonArray();
        for (JsonElement c : orderedCoins(s)) {
            JsonObject coin = new JsonObject();
            coin.addProperty("virtualCoinId", c.getAsJsonObject().get("virtualCoinId").getAsInt());
            coin.addProperty("virtualCoinName", str(c.getAsJsonObject(), "virtualCoinName"));
            coin.addProperty("amount", str(c.getAsJsonObject(), "totalAmount"));
            coins.add(coin);
        }
        answer.add("payOrder", coins);
        return answer;
    }

    /** POST virtualPay/setPayOrder {id, payOrder: "2,1"}: stores the order and answers it. */
    private static JsonElement setPayOrder(StubServer s, JsonObject body) {
        JsonArray stored = s.list("walletPayOrders");
        JsonObject order = new JsonObject();
        order.addProperty("id", 1);
        order.addProperty("payOrder", str(body, "payOrder"));
        while (stored.size() > 0) stored.remove(0);
        stored.add(order);
        return payOrder(s);
    }

    /** GET sso/createCode: a new user pay code "wy002…", waiting to be charged. */
    private static JsonElement createCode(StubServer s) {
        JsonArray codes = s.list("payCodes");
        JsonObject code = new JsonObject();
        code.addProperty("code", "wy002" + (100000 + codes.size() + 1));
        code.addProperty("status", "waiting");
        codes.add(code);
        return new JsonPrimitive(str(code, "code"));
    }

    private static JsonObject payCode(StubServer s, String code) {
        for (JsonElement e : s.list("payCodes")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("付款码已失效");
    }

    /** GET virtualPay/userNotify?code: [] while the code waits, [{spendCoinInfo}] once charged. */
    private static JsonElement userNotify(StubServer s, String code) {
        JsonObject payCode = payCode(s, code);
        JsonArray out = new JsonArray();
        if (str(payCode, "status").equals("paid")) {
            JsonObject item = new JsonObject();
            item.addProperty("spendCoinInfo", str(payCode, "spendCoinInfo"));
            out.add(item);
        }
        return out;
    }

    /** Takes money from the first coin in pay order that holds enough; answers "coin ￥money". */
    private static String spend(StubServer s, BigDecimal money) {
        for (JsonElement c : orderedCoins(s)) {
            JsonObject coin = c.getAsJsonObject();
            BigDecimal held = new BigDecimal(str(coin, "totalAmount"));
            if (held.compareTo(money) >= 0) {
                coin.addProperty("totalAmount", held.subtract(money).setScale(2).toPlainString());
                return str(coin, "virtualCoinName") + " ￥" + money.toPlainString();
            }
        }
        throw new StubServer.Failure("余额不足");
    }

    /**
     * POST sso/verify {code, money, from, password}: "wy001<shopId>" is a merchant code the user
     * pays with the pay password; "wy002…" is a user pay code a merchant charges. Each payment is
     * stored in userPayments.
     */
    private static JsonElement verify(StubServer s, JsonObject body) {
        String code = str(body, "code");
        BigDecimal money = new BigDecimal(str(body, "money").isEmpty() ? "0" : str(body, "money"));
        if (money.signum() <= 0) throw new StubServer.Failure("金额异常");
        JsonObject payment = new JsonObject();
        if (code.startsWith("wy001")) {
            String shopId = code.substring(5);
            boolean known = false;
            for (JsonElement e : s.list("shops")) known |= str(e.getAsJsonObject(), "id").equals(shopId);
            if (!known) throw new StubServer.Failure("店铺不存在");
            if (!str(body, "password").equals(str(s.data(), "payPassword"))) throw new StubServer.Failure("支付密码错误");
            payment.addProperty("shopId", shopId);
            payment.addProperty("spendCoinInfo", spend(s, money));
        } else if (code.startsWith("wy002")) {
            JsonObject payCode = payCode(s, code);
            if (!str(payCode, "status").equals("waiting")) throw new StubServer.Failure("付款码已使用");
            String info = spend(s, money);
            payCode.addProperty("status", "paid");
            payCode.addProperty("spendCoinInfo", info);
            payment.addProperty("spendCoinInfo", info);
        } else {
            throw new StubServer.Failure("二维码无法识别");
        }
        payment.addProperty("code", code);
        payment.addProperty("money", money.toPlainString());
        payment.addProperty("from", str(body, "from"));
        s.list("userPayments").add(payment);
        return JsonNull.INSTANCE;
    }

    /** GET order/getOrderCard?orderId&type: the card codes of the order, of that type. */
    private static JsonElement orderCards(StubServer s, StubServer.Request r) {
        String orderId = r.query.getOrDefault("orderId", "");
        String type = r.query.getOrDefault("type", "1");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orderCards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "orderId").equals(orderId) && str(card, "type").equals(type)) out.add(card);
        }
        return out;
    }
}
