/* Stub server endpoints for the VIP shop: a shop's products by category, the user's packages and
 * what is left of them this week, the package products, the package's own cart and orders, and the
 * business shops related to a shop. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;

final class VipApi {
    private static final String WEB = "mall-portal/web/";

    private VipApi() {
    }

    /**
     * The cart and order paths are ShopApi's: a request that names a package (userPackageId) goes to
     * the package's own cart and is counted against the package's week; any other goes on as before.
     */
    static void register(StubServer s) {
        s.route(WEB + "product/getAllCategoryProducts", r -> categoryProducts(s, str(r.body, "shopId")));
        s.route(WEB + "userPackage/getShopUserPackageInfo", r -> packageInfo(s, r));
        s.route(WEB + "product/queryPackageProductCondition", r -> packageProducts(s, r));
        s.route(WEB + "cart/listByShop", r -> ShopApi.cartOf(s, cartKey(r.query.getOrDefault("shopId", ""),
                r.query.getOrDefault("userPackageId", ""))).get("cartList"));
        s.route(WEB + "cart/clear", r -> {
            ShopApi.cartOf(s, cartKey(r.query.getOrDefault("shopId", ""), r.query.getOrDefault("userPackageId", "")))
                    .add("cartList", new JsonArray());
            return JsonNull.INSTANCE;
        });
        s.route(WEB + "cart/addCart", r -> {
            JsonArray lines = r.body.getAsJsonArray("cartList");
            String packageId = lines.size() > 0 ? str(lines.get(0).getAsJsonObject(), "userPackageId") : "";
            r.body.addProperty("shopId", cartKey(str(r.body, "shopId"), packageId));
            return ShopApi.addCart(s, r);
        });
        s.route(WEB + "order/generateConfirmOrder", r -> confirmOrder(s, r.body, null));
        s.route(WEB + "order/updateGenerateConfirmOrder", r -> confirmOrder(s, r.body, r.body.get("id").getAsInt()));
        s.route(WEB + "order/generateOrder", r -> generateOrder(s, r.body));
        s.route(WEB + "protalShopRelation/getShopList", r -> relatedShops(s, r.query.getOrDefault("shopId", "")));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A shop's cart, or the cart of one of its packages. */
    private static String cartKey(String shopId, String packageId) {
        return packageId.isEmpty() ? shopId : shopId + "/" + packageId;
    }

    private static JsonObject product(StubServer s, String id) {
        for (JsonElement e : s.list("shopProducts")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("商品不存在");
    }

    /** POST product/getAllCategoryProducts {shopId}: [{categoryName, productResultList}] for each category with products. */
    private static JsonElement categoryProducts(StubServer s, String shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement c : s.list("shops")) {
            JsonObject shop = c.getAsJsonObject();
            if (!str(shop, "id").equals(shopId)) continue;
            for (JsonElement k : shop.getAsJsonArray("productClass")) {
                JsonArray products = new JsonArray();
                for (JsonElement e : s.list("shopProducts")) {
                    JsonObject product = e.getAsJsonObject();
                    if (str(product, "shopId").equals(shopId) && str(product, "productCategoryId").equals(str(k.getAsJsonObject(), "id"))) {
                        products.add(product);
                    }
                }
                if (products.size() == 0) continue;
                JsonObject category = new JsonObject();
                category.addProperty("categoryName", str(k.getAsJsonObject(), "name"));
                category.add("productResultList", products);
                out.add(category);
            }
        }
        return out;
    }

    /** GET protalShopRelation/getShopList?shopId=: [{id, name}] of the business shops related to the shop. */
    private static JsonElement relatedShops(StubServer s, String shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("shopRelations")) {
            if (!str(e.getAsJsonObject(), "shopId").equals(shopId)) continue;
            for (JsonElement c : s.list("shops")) {
                JsonObject shop = c.getAsJsonObject();
                if (!str(shop, "id").equals(str(e.getAsJsonObject(), "relationShopId"))) continue;
                JsonObject item = new JsonObject();
                item.add("id", shop.get("id"));
                item.add("name", shop.get("name"));
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject userPackage(StubServer s, String id) {
        for (JsonElement e : s.list("vipPackages")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Failure("套餐不存在");
    }

    private static String thisWeek() {
        LocalDate today = LocalDate.now();
        return today.get(IsoFields.WEEK_BASED_YEAR) + "-W" + String.format("%02d", today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    /** {weight, times} of the package's orders made this week. */
    private static int[] usedThisWeek(StubServer s, JsonObject pkg) {
        int[] used = new int[2];
        for (JsonElement e : s.list("vipPackageUses")) {
            JsonObject use = e.getAsJsonObject();
            if (str(use, "userPackageId").equals(str(pkg, "id")) && str(use, "week").equals(thisWeek())) {
                used[0] += use.get("weight").getAsInt();
                used[1]++;
            }
        }
        return used;
    }

    /** A package as the app shows it: name, expiry, and the jin (leftNum) and deliveries left this week. */
    private static JsonObject packageVo(StubServer s, JsonObject pkg) {
        int[] used = usedThisWeek(s, pkg);
        JsonObject vo = new JsonObject();
        vo.add("userPackageId", pkg.get("id"));
        vo.add("name", pkg.get("name"));
        vo.add("expirTime", pkg.get("expirTime"));
        vo.addProperty("leftNum", Math.max(0, pkg.get("weekNum").getAsInt() - used[0]));
        vo.addProperty("weekLeftTimes", Math.max(0, pkg.get("weekTimes").getAsInt() - used[1]));
        return vo;
    }

    /** GET userPackage/getShopUserPackageInfo?shopId: {hasPackage, simpleShopUserPackageVos} of the signed-in user. */
    private static JsonElement packageInfo(StubServer s, StubServer.Request r) {
        JsonObject user = AccountApi.loggedIn(s, r);
        JsonArray vos = new JsonArray();
        for (JsonElement e : s.list("vipPackages")) {
            JsonObject pkg = e.getAsJsonObject();
            if (str(pkg, "userId").equals(str(user, "id")) && str(pkg, "shopId").equals(r.query.getOrDefault("shopId", ""))) {
                vos.add(packageVo(s, pkg));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasPackage", vos.size() > 0 ? 1 : 0);
        out.add("simpleShopUserPackageVos", vos);
        return out;
    }

    /** GET product/queryPackageProductCondition?shopId&userPackageId&pageNum&pageSize: the package's products. */
    private static JsonElement packageProducts(StubServer s, StubServer.Request r) {
        JsonObject pkg = userPackage(s, r.query.getOrDefault("userPackageId", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : pkg.getAsJsonArray("productIds")) {
            JsonObject product = product(s, id.getAsString());
            if (str(product, "shopId").equals(r.query.getOrDefault("shopId", ""))) out.add(product);
        }
        return StubServer.page(out, r);
    }

    /**
     * A package order to confirm: only the package's products, at most the jin left this week
     * (each product's weigh × quantity) and only while deliveries are left; the package pays, so
     * nothing is left to pay.
     */
    private static JsonElement confirmOrder(StubServer s, JsonObject body, Integer id) {
        String packageId = str(body, "userPackageId");
        if (packageId.isEmpty()) return ShopApi.confirmOrder(s, body, id);
        if (id != null) return ShopApi.confirmOrder(s, body, id);
        JsonObject pkg = userPackage(s, packageId);
        int[] used = usedThisWeek(s, pkg);
        int weight = 0;
        for (JsonElement e : body.getAsJsonArray("cartList")) {
            JsonObject line = e.getAsJsonObject();
            boolean inPackage = false;
            for (JsonElement p : pkg.getAsJsonArray("productIds")) inPackage |= p.getAsString().equals(str(line, "productId"));
            if (!inPackage) throw new StubServer.Failure("商品不在套餐内");
            JsonElement weigh = product(s, str(line, "productId")).get("weigh");
            weight += (weigh == null ? 0 : weigh.getAsInt()) * line.get("quantity").getAsInt();
        }
        if (used[1] >= pkg.get("weekTimes").getAsInt()) throw new StubServer.Failure("本周配送次数已用完");
        int left = pkg.get("weekNum").getAsInt() - used[0];
        if (weight > left) throw new StubServer.Failure("超出本周剩余额度：剩余" + left + "斤");
        body.addProperty("shopId", cartKey(str(body, "shopId"), packageId));
        JsonObject order = ShopApi.confirmOrder(s, body, null).getAsJsonObject();
        order.addProperty("userPackageId", packageId);
        order.addProperty("weight", weight);
        order.addProperty("payAmount", 0);
        return order;
    }

    /** A package order made counts against the package's week; its package cart is emptied. */
    private static JsonElement generateOrder(StubServer s, JsonObject body) {
        JsonElement out = ShopApi.generateOrder(s, body);
        JsonObject order = out.getAsJsonObject().getAsJsonObject("order");
        if (order.has("userPackageId")) {
            order.addProperty("shopId", str(order, "shopId").split("/")[0]);
            JsonObject use = new JsonObject();
            use.add("userPackageId", order.get("userPackageId"));
            use.addProperty("week", thisWeek());
            use.add("weight", order.get("weight"));
            use.add("orderId", order.get("id"));
            if (!s.data().has("vipPackageUses")) s.data().add("vipPackageUses", new JsonArray());
            s.data().getAsJsonArray("vipPackageUses").add(use);
        }
        return out;
    }
}
