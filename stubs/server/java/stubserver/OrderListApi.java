/*
 * Stub server endpoints for the shop order lists: the signed-in user's orders, a pickup point's
 * orders (a shop's orders are answered by PosApi's order/listByShop, which lists these too), and the
 * buyer's cancel, confirm receipt and delete. Paying an order by balance is ShopApi's
 * virtualPay/useCoinsPay, which finds these orders too. The orders are "mallOrders"; status 0
 * 待付款, 1 待发货, 2 已发货, 3 已完成, 4 已关闭, 5 无效, 6 退货; a deleted order keeps deleteStatus 1.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrderListApi {
    private static final String WEB = "mall-portal/web/";

    private OrderListApi() {
    }

    static void register(StubServer s) {
        s.route(WEB + "order/listByUser", r -> userOrders(s, r));
        s.route(WEB + "selfPickupApp/selOrder", r -> pickupOrders(s, r));
        // The app reads these answers whole ({code, msg}) and shows msg.
        s.routeWhole(WEB + "order/cancelUserOrder", r -> change(s, r, new int[]{0}, 4, "订单不可取消", "订单已取消"));
        s.routeWhole(WEB + "order/confirmReceiveOrder", r -> change(s, r, new int[]{1, 2}, 3, "订单不可确认收货", "已确认收货"));
        s.routeWhole(WEB + "order/deleteOrder", r -> delete(s, r));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The orders not deleted, of a status ("-1" or none: all). */
    static List<JsonObject> listed(StubServer s, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("mallOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "deleteStatus").equals("1")) continue;
            if (!status.isEmpty() && !status.equals("-1") && !str(order, "status").equals(status)) continue;
            out.add(order);
        }
        return out;
    }

    /** The user of the request's token header, through appSessions. */
    private static String userId(StubServer s, StubServer.Request r) {
        String token = r.headers.getFirst("token");
        for (JsonElement e : s.list("appSessions")) {
            JsonObject session = e.getAsJsonObject();
            if (token != null && !token.isEmpty() && str(session, "token").equals(token)) return str(session, "userId");
        }
        throw new StubServer.Failure("请先登录");
    }

    /** GET order/listByUser?status&pageNum&pageSize: {list, total} of the signed-in user's orders. */
    private static JsonElement userOrders(StubServer s, StubServer.Request r) {
        String user = userId(s, r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : listed(s, r.query.getOrDefault("status", "-1"))) {
            if (str(order, "userId").equals(user)) found.add(order);
        }
        JsonObject out = new JsonObject();
        out.add("list", StubServer.page(found, r));
        out.addProperty("total", found.size());
        return out;
    }

    /** GET selfPickupApp/selOrder?status&shopId&pickupId&pageNum&pageSize: the shop's orders to pick up at that point. */
    private static JsonElement pickupOrders(StubServer s, StubServer.Request r) {
        String shopId = r.query.getOrDefault("shopId", "");
        String pickupId = r.query.getOrDefault("pickupId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : listed(s, r.query.getOrDefault("status", "-1"))) {
            JsonElement pickup = order.get("selfPickup");
            if (!str(order, "shopId").equals(shopId) || pickup == null || !pickup.isJsonObject()) continue;
            if (str(pickup.getAsJsonObject(), "id").equals(pickupId)) found.add(order);
        }
        return StubServer.page(found, r);
    }

    static JsonObject order(StubServer s, int id) {
        for (JsonElement e : s.list("mallOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id && !str(e.getAsJsonObject(), "deleteStatus").equals("1")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject message(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("msg", msg);
        return out;
    }

    /** Moves an order of one of the given statuses to the new one; answers the message shown. */
    private static JsonElement change(StubServer s, StubServer.Request r, int[] from, int to, String refused, String done) {
        JsonObject order = order(s, r.intParam("orderId", 0));
        if (order == null) throw new StubServer.Failure("订单不存在");
        int status = order.get("status").getAsInt();
        for (int allowed : from) {
            if (status == allowed) {
                order.addProperty("status", to);
                return message(done);
            }
        }
        throw new StubServer.Failure(refused);
    }

    /** GET order/deleteOrder?orderId: a finished, closed, invalid or returned order leaves the lists. */
    private static JsonElement delete(StubServer s, StubServer.Request r) {
        JsonObject order = order(s, r.intParam("orderId", 0));
        if (order == null) throw new StubServer.Failure("订单不存在");
        int status = order.get("status").getAsInt();
        if (status < 3) throw new StubServer.Failure("订单未完成，不可删除");
        order.addProperty("deleteStatus", 1);
        return message("订单已删除");
    }
}
