/* Stub server endpoints for channel lists and widgets. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class WidgetApi {
    private WidgetApi() {
    }

    static void register(StubServer s) {
        // POST api/app/adv/advInfo {"channelId","columnId","appId"}: the channel's ads.
        s.route("app/adv/advInfo", r -> array(matching(s, "channelAds", "channelId", str(r.body.get("channelId")))));
        // GET api/app/cmsPlateSection/AppGetListForNew?channelId=|columnId=&pageNum=&pageSize=: a
        // page of a channel's rows (its list rows, then its short videos), or of a column's when
        // columnId is given.
        s.route("app/cmsPlateSection/AppGetListForNew", r -> {
            String columnId = r.query.getOrDefault("columnId", "");
            String channelId = r.query.getOrDefault("channelId", "");
            boolean channel = columnId.isEmpty() || "0".equals(columnId);
            List<JsonObject> rows = channel
                    ? matching(s, "channelRows", "channelId", channelId)
                    : matching(s, "channelRows", "columnId", columnId);
            if (channel) rows.addAll(matching(s, "channelWidgets", "channelId", channelId));
            return StubServer.page(rows, r);
        });
        // GET api/app/cmsPlateSection/AppGetListForFixe?sectionId=&pageNum=&pageSize=: a page of a
        // section's rows.
        s.route("app/cmsPlateSection/AppGetListForFixe", r ->
                StubServer.page(matching(s, "channelRows", "sectionId", r.query.getOrDefault("sectionId", "")), r));
        weather(s);
    }

    /**
     * GET v3/weather/now.json?location=: the weather service answers its own JSON
     * ({"results":[{"location","now"}]}), not the backend's envelope, so it gets a context of its
     * own on the server, answering from the data's "weather" list by location.
     */
    private static void weather(StubServer s) {
        try {
            Field field = StubServer.class.getDeclaredField("server");
            field.setAccessible(true);
            HttpServer http = (HttpServer) field.get(s);
            http.createContext("/v3/weather/now.json", ex -> {
                String location = "";
                String query = ex.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("location=")) location = java.net.URLDecoder.decode(pair.substring("location=".length()), StandardCharsets.UTF_8);
                }
                JsonObject answer = new JsonObject();
                com.google.gson.JsonArray results = new com.google.gson.JsonArray();
                synchronized (s.data()) {
                    for (JsonObject w : matching(s, "weather", "location", location)) results.add(w);
                }
                answer.add("results", results);
                byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(results.isEmpty() ? 404 : 200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> matching(StubServer s, String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static com.google.gson.JsonArray array(List<JsonObject> items) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
