/* Stub server endpoints for shop lists, shop pages, products, cart, checkout. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class ShopApi {
    private static final String WEB = "mall-portal/web/";

    private ShopApi() {
    }

    static void register(StubServer s) {
        s.route(WEB + "shop/listQuery", r -> shopList(s, r));
        s.route(WEB + "shop/detail/*", r -> shopDetail(s, r.pathArg));
        s.route(WEB + "portalShopHome/getShopHome", r -> shopDetail(s, r.query.getOrDefault("shopId", "")));
        s.route(WEB + "product/queryProductCondition", r -> productList(s, r));
        s.route(WEB + "product/detail/*", r -> productDetail(s, r.pathArg));
        s.route(WEB + "product/sku", r -> skus(s, r.query.getOrDefault("id", "")));
        s.route(WEB + "cart/listByShop", r -> cartOf(s, r.query.getOrDefault("shopId", "")).get("cartList"));
        s.route(WEB + "cart/addCart", r -> addCart(s, r));
        s.route(WEB + "cart/clear", r -> {
            cartOf(s, r.query.getOrDefault("shopId", "")).add("cartList", new JsonArray());
            return JsonNull.INSTANCE;
        });
        s.route(WEB + "order/generateConfirmOrder", r -> confirmOrder(s, r.body, null));
        s.route(WEB + "order/updateGenerateConfirmOrder", r -> confirmOrder(s, r.body, r.body.get("id").getAsInt()));
        s.route(WEB + "order/generateOrder", r -> generateOrder(s, r.body));
        s.route(WEB + "pay/createAppPay", r -> createAppPay(s, r.body));
        s.route(WEB + "virtualPay/useCoinsPay", r -> useCoinsPay(s, r));
        s.route(WEB + "schoolForApp/getSchoolList", r -> s.list("schools"));
        s.route(WEB + "member/address/list", r -> s.list("memberAddresses"));
        s.route(WEB + "selfPickupApp/listByUser", r -> s.list("selfPickups"));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject shop(StubServer s, String id) {
        for (JsonElement e : s.list("shops")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("店铺不存在");
    }

    /** GET shop/listQuery?classId&name&tagId&pageNum&pageSize: the shops of a class, by name part and tag. */
    private static JsonElement shopList(StubServer s, StubServer.Request r) {
        String classId = r.query.getOrDefault("classId", "");
        String name = r.query.getOrDefault("name", "");
        String tagId = r.query.getOrDefault("tagId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!classId.isEmpty() && !str(shop, "classId").equals(classId)) continue;
            if (!name.isEmpty() && !str(shop, "name").contains(name)) continue;
            if (!tagId.isEmpty() && !tagId.equals("0") && !shop.getAsJsonArray("tagIds").contains(new JsonPrimitive(Integer.parseInt(tagId)))) continue;
            out.add(shop);
        }
        return StubServer.page(out, r);
    }

    /** GET shop/detail/{id}: {shopDetails, productClass}. */
    private static JsonElement shopDetail(StubServer s, String id) {
        JsonObject shop = shop(s, id);
        JsonObject details = shop.deepCopy();
        details.remove("productClass");
        details.addProperty("id", Integer.parseInt(id));
        JsonObject out = new JsonObject();
        out.add("shopDetails", details);
        out.add("productClass", shop.get("productClass"));
        return out;
    }

    private static JsonObject product(StubServer s, String id) {
        for (JsonElement e : s.list("shopProducts")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("商品不存在");
    }

    /** GET product/queryProductCondition?productCategoryId&sort&pageNum&pageSize: 3 price up, 4 price down, 5 sales. */
    private static JsonElement productList(StubServer s, StubServer.Request r) {
        String category = r.query.getOrDefault("productCategoryId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("shopProducts")) {
            if (category.isEmpty() || str(e.getAsJsonObject(), "productCategoryId").equals(category)) out.add(e.getAsJsonObject());
        }
        int sort = r.intParam("sort", 0);
        if (sort == 3) out.sort((a, b) -> new BigDecimal(str(a, "price")).compareTo(new BigDecimal(str(b, "price"))));
        if (sort == 4) out.sort((a, b) -> new BigDecimal(str(b, "price")).compareTo(new BigDecimal(str(a, "price"))));
        if (sort == 5) out.sort((a, b) -> Integer.parseInt(str(b, "sale")) - Integer.parseInt(str(a, "sale")));
        return StubServer.page(out, r);
    }

    private static JsonArray skus(StubServer s, String productId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("productSkus")) {
            if (str(e.getAsJsonObject(), "productId").equals(productId)) out.add(e);
        }
        return out;
    }

    /** GET product/detail/{id}: {product, skuStockList, serviceGuaranteeList, productAttributeValueList, productAttributeList}. */
    private static JsonElement productDetail(StubServer s, String id) {
        JsonObject product = product(s, id).deepCopy();
        JsonObject out = new JsonObject();
        out.add("skuStockList", skus(s, id));
        out.add("serviceGuaranteeList", product.remove("serviceGuaranteeList"));
        out.add("productAttributeValueList", product.remove("productAttributeValueList"));
        out.add("productAttributeList", product.remove("productAttributeList"));
        if (product.has("productAttributeCategoryId")) product.addProperty("productAttributeCategoryId", str(product, "productAttributeCategoryId"));
        out.add("product", product);
        return out;
    }

    /** The stored cart of a shop, made empty on first use. */
    static JsonObject cartOf(StubServer s, String shopId) {
        for (JsonElement e : s.list("shopCarts")) {
            if (str(e.getAsJsonObject(), "shopId").equals(shopId)) return e.getAsJsonObject();
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("shopId", shopId);
        cart.add("cartList", new JsonArray());
        if (!s.data().has("shopCarts")) s.data().add("shopCarts", new JsonArray());
        s.data().getAsJsonArray("shopCarts").add(cart);
        return cart;
    }

    /** POST cart/addCart {shopId, cartList}: the shop's whole cart, each line filled from its product and SKU. */
    static JsonElement addCart(StubServer s, StubServer.Request r) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : r.body.getAsJsonArray("cartList")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject product = product(s, str(sent, "productId"));
            JsonObject line = new JsonObject();
            line.addProperty("productId", product.get("id").getAsInt());
            line.addProperty("name", str(product, "name"));
            line.addProperty("quantity", sent.get("quantity").getAsInt());
            line.addProperty("productCategoryId", product.get("productCategoryId").getAsInt());
            line.addProperty("coinId", str(product, "coinId"));
            line.addProperty("pic", str(product, "pic"));
            line.addProperty("formData", str(sent, "formData"));
            JsonObject sku = null;
            for (JsonElement k : skus(s, str(product, "id"))) {
                if (str(k.getAsJsonObject(), "id").equals(str(sent, "productSkuId"))) sku = k.getAsJsonObject();
            }
            JsonObject source = sku != null ? sku : product;
            if (sku != null) {
                line.addProperty("productSkuId", sku.get("id").getAsInt());
                line.addProperty("productSkuCode", str(sku, "skuCode"));
                line.addProperty("spData", str(sku, "spData"));
            }
            line.addProperty("price", str(source, "price"));
            for (String n : new String[]{"stock", "isBottomless", "bottomLimit", "topLimit"}) line.add(n, source.get(n));
            lines.add(line);
        }
        cartOf(s, str(r.body, "shopId")).add("cartList", lines);
        return JsonNull.INSTANCE;
    }

    /** A line's unit price from the shop's own data: its SKU's, else its product's. */
    private static String priceOf(StubServer s, JsonObject line) {
        for (JsonElement k : skus(s, str(line, "productId"))) {
            if (str(k.getAsJsonObject(), "id").equals(str(line, "productSkuId"))) return str(k.getAsJsonObject(), "price");
        }
        return str(product(s, str(line, "productId")), "price");
    }

    private static JsonObject order(StubServer s, int id) {
        for (JsonElement e : s.list("shopOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        JsonObject listed = OrderListApi.order(s, id); // an order of the order list
        if (listed != null) return listed;
        throw new StubServer.Failure("订单不存在");
    }

    /**
     * POST order/generateConfirmOrder {shopId, receiveWay, cartList} makes an order to confirm, its lines
     * named and priced from the products; updateGenerateConfirmOrder {id, addressId, pickupId, note, receiveWay, isUseCoin, …}
     * stores the buyer's choices on it.
     */
    static JsonElement confirmOrder(StubServer s, JsonObject body, Integer id) {
        JsonObject order;
        if (id == null) {
            if (!s.data().has("shopOrders")) s.data().add("shopOrders", new JsonArray());
            order = new JsonObject();
            order.addProperty("id", s.list("shopOrders").size() + 1);
            order.addProperty("shopId", str(body, "shopId"));
            order.addProperty("payStatus", "confirm");
            order.addProperty("category", "1");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("cartList")) {
                JsonObject line = e.getAsJsonObject();
                String price0 = priceOf(s, line);
                BigDecimal price = new BigDecimal(price0);
                total = total.add(price.multiply(new BigDecimal(line.get("quantity").getAsInt())));
                JsonObject item = new JsonObject();
                item.addProperty("productName", str(product(s, str(line, "productId")), "name"));
                item.addProperty("quantity", line.get("quantity").getAsInt());
                item.addProperty("price", price0);
                items.add(item);
            }
            order.add("cartPromotionItemList", items);
            order.addProperty("totalAmount", total);
            order.addProperty("payAmount", total);
            for (JsonElement a : s.list("memberAddresses")) {
                if (a.getAsJsonObject().get("defaultStatus").getAsInt() == 1) order.add("umsMemberReceiveAddress", a);
            }
            order.add("availVirtualCoinList", new JsonArray());
            s.data().getAsJsonArray("shopOrders").add(order);
        } else {
            order = order(s, id);
            for (String n : new String[]{"addressId", "pickupId", "pickupDay", "pickupTime", "note", "isUseCoin"}) {
                if (body.has(n)) order.add(n, body.get(n));
            }
        }
        order.addProperty("receiveWay", str(body, "receiveWay"));
        return order;
    }

    /** POST order/generateOrder {confirmOrderId}: the order made, with its number and the amount to pay. */
    static JsonElement generateOrder(StubServer s, JsonObject body) {
        JsonObject order = order(s, body.get("confirmOrderId").getAsInt());
        order.addProperty("payStatus", "unpaid");
        order.addProperty("orderSn", "SN" + (100000 + order.get("id").getAsInt()));
        order.addProperty("payMethodAndAmount", "￥" + str(order, "payAmount"));
        cartOf(s, str(order, "shopId")).add("cartList", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("order", order);
        return out;
    }

    private static JsonObject orderBySn(StubServer s, String orderSn) {
        for (JsonElement e : s.list("shopOrders")) {
            if (str(e.getAsJsonObject(), "orderSn").equals(orderSn)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("订单不存在");
    }

    /**
     * POST pay/createAppPay {orderSn, amount, payType}: the WeChat pay parameters of an unpaid order.
     * The payment itself is only asked for: the order stays unpaid.
     */
    private static JsonElement createAppPay(StubServer s, JsonObject body) {
        JsonObject order = orderBySn(s, str(body, "orderSn"));
        if (!str(order, "payStatus").equals("unpaid")) throw new StubServer.Failure("订单状态异常");
        if (!s.data().has("shopPayments")) s.data().add("shopPayments", new JsonArray());
        JsonObject payment = new JsonObject();
        payment.addProperty("orderSn", str(order, "orderSn"));
        payment.addProperty("amount", str(body, "amount"));
        payment.addProperty("payType", str(body, "payType"));
        s.data().getAsJsonArray("shopPayments").add(payment);
        JsonObject pay = s.data().getAsJsonObject("wxPay").deepCopy();
        pay.addProperty("prepayId", "wx_prepay_" + str(order, "orderSn"));
        return pay;
    }

    /** GET virtualPay/useCoinsPay?orderId&password: pays a zero-amount order when the password is right. */
    private static JsonElement useCoinsPay(StubServer s, StubServer.Request r) {
        JsonObject order = order(s, r.intParam("orderId", 0));
        if (!r.query.getOrDefault("password", "").equals(str(s.data(), "payPassword"))) {
            throw new StubServer.Failure("支付密码错误");
        }
        order.addProperty("payStatus", "paid");
        if (order.has("status")) order.addProperty("status", 1); // an order-list order: 待发货
        return JsonNull.INSTANCE;
    }
}
