/*
 * Stub server endpoints for point of sale: the cashier account, a market shop's products, the
 * cashier's confirm order, payment by the customer's code, the shop's orders and its payment and
 * refund records, and the cashier app's version. The cashier's login, its shop and its food
 * products are the account's and the shop's endpoints and data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PosApi {
    private static final String WEB = "mall-portal/web/";

    private PosApi() {
    }

    static void register(StubServer s) {
        s.route(WEB + "version/getLatestVersion", r -> latestVersion(s, r));
        s.route(WEB + "cashier/enterCash", r -> enterCash(s, r));
        s.route(WEB + "product/pos/sku", r -> posProducts(s, r));
        s.route(WEB + "order/generateConfirmOrderByShop", r -> confirmOrder(s, r));
        s.route(WEB + "sso/verifyByPos", r -> verifyByPos(s, r));
        s.route(WEB + "order/listByShop", r -> orders(s, r));
        s.route(WEB + "virtualPay/getShopCoinsLog", r -> coinsLog(s, r));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A list of the data, created when missing, so what is added to it stays. */
    private static JsonArray stored(StubServer s, String name) {
        JsonArray list = s.list(name);
        if (!s.data().has(name)) s.data().add(name, list);
        return list;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** GET version/getLatestVersion?appType=: the cashier app's latest version of that type. */
    private static JsonElement latestVersion(StubServer s, StubServer.Request r) {
        String type = r.query.getOrDefault("appType", "1");
        for (JsonElement e : s.list("posVersions")) {
            if (str(e.getAsJsonObject(), "appType").equals(type)) return e;
        }
        throw new StubServer.Failure("no version of type " + type);
    }

    /**
     * The cashier of the request: the signed-in user's (token header, through appSessions), or, for
     * a request without a token, the terminal's own cashier (the first). Null for a user who has
     * no cashier account.
     */
    private static JsonObject cashier(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        JsonArray cashiers = s.list("posCashiers");
        if (token == null || token.isEmpty()) {
            if (cashiers.isEmpty()) return null;
            return cashiers.get(0).getAsJsonObject();
        }
        String userId = null;
        for (JsonElement e : s.list("appSessions")) {
            if (str(e.getAsJsonObject(), "token").equals(token)) userId = str(e.getAsJsonObject(), "userId");
        }
        if (userId == null) throw new StubServer.Failure("登录已失效，请重新登录");
        for (JsonElement e : cashiers) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject shop(StubServer s, String id) {
        for (JsonElement e : s.list("shops")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("店铺不存在");
    }

    /**
     * GET cashier/enterCash: the cashier's shop (id, name, logo), its number, and the count and sum
     * of the shop's paid orders of today (tag 1) and yesterday (tag 2); null data when the user has
     * no cashier account.
     */
    private static JsonElement enterCash(StubServer s, StubServer.Request r) {
        JsonObject cashier = cashier(s, r);
        if (cashier == null) return JsonNull.INSTANCE;
        String shopId = str(cashier, "shopId");
        JsonObject shop = shop(s, shopId);
        int[] count = new int[3];
        BigDecimal[] sum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonElement e : s.list("posOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!str(order, "shopId").equals(shopId) || !str(order, "status").equals("1")) continue;
            int tag = Integer.parseInt(str(order, "tag"));
            if (tag < 1 || tag > 2) continue;
            count[tag]++;
            sum[tag] = sum[tag].add(money(str(order, "payAmount")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", Integer.parseInt(shopId));
        out.add("name", shop.get("name"));
        out.add("logo", shop.get("logo"));
        out.add("cashierNo", cashier.get("cashierNo"));
        out.addProperty("todayOrderNum", count[1]);
        out.addProperty("todayAmount", sum[1].setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("beforeOrderNum", count[2]);
        out.addProperty("beforeAmount", sum[2].setScale(2, RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    /** GET product/pos/sku?shopId&keyWord&pageNum&pageSize: the shop's products whose name or barcode holds keyWord. */
    private static JsonElement posProducts(StubServer s, StubServer.Request r) {
        String shopId = r.query.getOrDefault("shopId", "");
        String keyWord = r.query.getOrDefault("keyWord", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shopProducts")) {
            JsonObject product = e.getAsJsonObject();
            if (!str(product, "shopId").equals(shopId)) continue;
            JsonElement sku = product.get("skuStock");
            String barcode = sku != null && sku.isJsonObject() ? str(sku.getAsJsonObject(), "productSkuCode") : "";
            if (keyWord.isEmpty() || str(product, "name").contains(keyWord) || barcode.equals(keyWord)) out.add(product);
        }
        return StubServer.page(out, r);
    }

    private static JsonObject find(StubServer s, String list, String field, String value) {
        for (JsonElement e : s.list(list)) {
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * POST order/generateConfirmOrderByShop {shopId, receiveWay, cartList}: an unpaid order of the
     * cart, priced from the shop's products and SKUs; a line beyond the stock is refused.
     */
    private static JsonElement confirmOrder(StubServer s, StubServer.Request r) {
        String shopId = str(r.body, "shopId");
        shop(s, shopId);
        JsonElement lines = r.body.get("cartList");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().isEmpty()) {
            throw new StubServer.Failure("购物车为空");
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = find(s, "shopProducts", "id", str(line, "productId"));
            if (product == null || !str(product, "shopId").equals(shopId)) throw new StubServer.Failure("商品不存在");
            JsonObject sku = str(line, "productSkuId").isEmpty() ? null : find(s, "productSkus", "id", str(line, "productSkuId"));
            JsonObject stockOf = sku != null ? sku : product;
            BigDecimal quantity = new BigDecimal(str(line, "quantity"));
            if (!str(stockOf, "isBottomless").equals("1") && quantity.compareTo(new BigDecimal(str(stockOf, "stock"))) > 0) {
                throw new StubServer.Failure(str(product, "name") + "库存不足");
            }
            BigDecimal price = money(str(sku != null ? sku : product, "price"));
            total = total.add(price.multiply(quantity));
            JsonObject item = new JsonObject();
            item.add("productId", product.get("id"));
            item.add("productName", product.get("name"));
            item.add("productSkuId", line.get("productSkuId"));
            item.addProperty("productPrice", price.toPlainString());
            item.addProperty("productQuantity", quantity.stripTrailingZeros().toPlainString());
            items.add(item);
        }
        JsonArray orders = stored(s, "posOrders");
        int id = 1;
        for (JsonElement e : orders) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("shopId", shopId);
        order.addProperty("orderSn", "POS" + id);
        order.addProperty("status", 0);
        order.addProperty("tag", 1);
        order.addProperty("receiveWay", str(r.body, "receiveWay"));
        order.addProperty("totalAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("payAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("createTime", now());
        order.add("orderItemList", items);
        orders.add(order);
        JsonObject out = new JsonObject();
        out.add("id", order.get("id"));
        out.add("orderSn", order.get("orderSn"));
        out.add("totalAmount", order.get("totalAmount"));
        return out;
    }

    /**
     * POST sso/verifyByPos {authCode, orderId or amount, shopId}: every scanned code is kept in
     * posScans. A code listed in posPayCodes pays once: the order (or a new order of the amount)
     * becomes paid and a payment record is added; any other code is refused.
     */
    private static JsonElement verifyByPos(StubServer s, StubServer.Request r) {
        JsonObject scan = r.body.deepCopy();
        scan.addProperty("time", now());
        stored(s, "posScans").add(scan);
        String shopId = str(r.body, "shopId");
        JsonObject order;
        if (!str(r.body, "orderId").isEmpty()) {
            order = find(s, "posOrders", "id", str(r.body, "orderId"));
            if (order == null || !str(order, "shopId").equals(shopId)) throw new StubServer.Failure("订单不存在");
            if (str(order, "status").equals("1")) throw new StubServer.Failure("订单已支付");
        } else {
            BigDecimal amount = money(str(r.body, "amount"));
            if (amount.signum() <= 0) throw new StubServer.Failure("收款金额应该大于0");
            order = null;
            scan.addProperty("payAmount", amount.toPlainString());
        }
        JsonObject code = find(s, "posPayCodes", "code", str(r.body, "authCode"));
        if (code == null) throw new StubServer.Failure("付款码无效，请顾客刷新付款码");
        s.list("posPayCodes").remove(code);
        if (order == null) {
            JsonArray orders = stored(s, "posOrders");
            int id = 1;
            for (JsonElement e : orders) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("shopId", shopId);
            order.addProperty("orderSn", "POS" + id);
            order.addProperty("tag", 1);
            order.add("totalAmount", scan.get("payAmount"));
            order.add("payAmount", scan.get("payAmount"));
            order.addProperty("createTime", now());
            orders.add(order);
        }
        order.addProperty("status", 1);
        order.addProperty("paymentTime", now());
        JsonObject record = new JsonObject();
        record.addProperty("id", stored(s, "posCoinsLogs").size() + 1);
        record.addProperty("shopId", shopId);
        record.addProperty("type", 1);
        record.addProperty("name", "扫码收款");
        record.add("orderSn", order.get("orderSn"));
        record.add("totalAmount", order.get("payAmount"));
        record.addProperty("createdTime", now());
        stored(s, "posCoinsLogs").add(record);
        return JsonNull.INSTANCE;
    }

    /** GET order/listByShop?status&shopId&pageNum&pageSize&tag: {list, total} of the shop's orders of that day (status -1: all). */
    private static JsonElement orders(StubServer s, StubServer.Request r) {
        String shopId = r.query.getOrDefault("shopId", "");
        String status = r.query.getOrDefault("status", "-1");
        String tag = r.query.getOrDefault("tag", "");
        List<JsonObject> found = new ArrayList<>();
        JsonArray all = new JsonArray();
        all.addAll(s.list("posOrders"));
        OrderListApi.listed(s, "-1").forEach(all::add); // the orders buyers placed in the app (order list)
        for (JsonElement e : all) {
            JsonObject order = e.getAsJsonObject();
            if (!str(order, "shopId").equals(shopId)) continue;
            if (!status.equals("-1") && !str(order, "status").equals(status)) continue;
            if (!tag.isEmpty() && !str(order, "tag").equals(tag)) continue;
            found.add(order);
        }
        JsonObject out = new JsonObject();
        out.add("list", StubServer.page(found, r));
        out.addProperty("total", found.size());
        return out;
    }

    /** GET virtualPay/getShopCoinsLog?shopId&way&pageNum&pageSize: the shop's records of that type (1 payment, 2 refund). */
    private static JsonElement coinsLog(StubServer s, StubServer.Request r) {
        String shopId = r.query.getOrDefault("shopId", "");
        String way = r.query.getOrDefault("way", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("posCoinsLogs")) {
            JsonObject record = e.getAsJsonObject();
            if (str(record, "shopId").equals(shopId) && (way.isEmpty() || str(record, "type").equals(way))) found.add(record);
        }
        return StubServer.page(found, r);
    }
}
