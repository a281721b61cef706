/*
 * Stub server: a stand-in for the app's backend. It serves, on 127.0.0.1 only, the endpoints the
 * app's jobs call, each answer computed from the data file stubs/server/data.json and the request
 * (filter by appId, look up, page). Robolectric tests and the start command run it in their own
 * JVM and point the app's base URLs at baseUrl().
 *
 * Answers are {"code": 0, "msg": "success", "data": ...} or {"code": 500, "msg": reason,
 * "data": null}, both with HTTP 200. An unknown path gets HTTP 404. The host is ignored and a
 * leading "/api" is optional, so requests meant for several hosts can all come here.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class StubServer {
    /** The data file, relative to the working directory (the repository root under Maven). */
    public static final Path DATA_FILE = Path.of("stubs", "server", "data.json");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;
    /** Path (without "/api/") → handler. A last segment "*" matches one path argument. */
    private final Map<String, Function<Request, JsonElement>> routes = new LinkedHashMap<>();
    /** Paths added by routeWhole. */
    private final java.util.Set<String> whole = new java.util.HashSet<>();
    /** Path (without "/api/") → the headers of the last request to it. */
    private final Map<String, com.sun.net.httpserver.Headers> received = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        // Splash screen
        routes.put("app/adv/advStart", this::launchAd);
        routes.put("system/sysTheme/getAppThemeConfigByAppId", this::theme);
        routes.put("app/file/getCommonFile/*", this::uploadFile);
        routes.put("app/AppColor/selectAppColor", this::appColors);
        // Home screen
        routes.put("app/plate_channel/addPlateSort", this::addPlateSort);
        // Each area's endpoints, in a class of its own
        WidgetApi.register(this);
        WebApi.register(this);
        AccountApi.register(this);
        MediaApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        ProvinceApi.register(this);
        PosApi.register(this);
        HomeApi.register(this);
        SealApi.register(this);
        EditorApi.register(this);
        OrderListApi.register(this);
        VipApi.register(this);
        MealApi.register(this);
        VideoListApi.register(this);
        FlyCardApi.register(this);
    }

    /** Adds an endpoint: path without "/api/"; a last segment "*" matches one path argument. */
    void route(String path, Function<Request, JsonElement> handler) {
        routes.put(path, handler);
    }

    /** The handler registered so far for a path, or null: an area may hand on what it does not answer. */
    Function<Request, JsonElement> handler(String path) {
        return routes.get(path);
    }

    /** As route, for entities read whole: the answer object's members stand beside code and msg. */
    void routeWhole(String path, Function<Request, JsonElement> handler) {
        routes.put(path, handler);
        whole.add(path);
    }

    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(DATA_FILE, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Each area's data in stubs/server/data/<area>.json, its top-level lists beside data.json's
        Path dir = DATA_FILE.resolveSibling("data");
        try (var files = Files.isDirectory(dir) ? Files.list(dir) : java.util.stream.Stream.<Path>empty()) {
            for (Path file : files.sorted().toList()) {
                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                }
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, data);
        http.createContext("/", stub::serve);
        http.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A header of the last request to the path (without "/api/"), or null when none came. */
    public String lastHeader(String path, String name) {
        com.sun.net.httpserver.Headers headers = received.get(path);
        return headers == null ? null : headers.getFirst(name);
    }

    /** The live data the answers are computed from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.baseUrl());
    }

    // ---- endpoints: one small method each ----

    /** POST api/app/adv/advStart {"appId"}: the app's first enabled launch ad. */
    private JsonElement launchAd(Request r) {
        for (JsonObject ad : withAppId("launchAds", r.appId())) {
            if (ad.has("enabled") && ad.get("enabled").getAsBoolean()) {
                return ad;
            }
        }
        throw new Failure("no launch ad");
    }

    /** GET api/system/sysTheme/getAppThemeConfigByAppId?appId=: the app's theme. */
    private JsonElement theme(Request r) {
        return first("themes", r.appId(), "no theme for appId " + r.appId());
    }

    /** GET api/app/file/getCommonFile/{appId}: the app's upload-file settings. */
    private JsonElement uploadFile(Request r) {
        return first("uploadFiles", r.pathArg, "no upload file settings for appId " + r.pathArg);
    }

    /** GET api/app/AppColor/selectAppColor?pageNum=&pageSize=&appId=: one page of colour entries. */
    private JsonElement appColors(Request r) {
        return page(withAppId("appColors", r.appId()), r);
    }

    /** POST api/app/plate_channel/addPlateSort {"plateId","content","appId"}: stores a plate's channel order. */
    private JsonElement addPlateSort(Request r) {
        JsonArray sorts = list("plateSorts");
        for (int i = sorts.size() - 1; i >= 0; i--) {
            JsonObject sort = sorts.get(i).getAsJsonObject();
            if (sort.get("appId").equals(r.body.get("appId")) && sort.get("plateId").equals(r.body.get("plateId"))) {
                sorts.remove(i);
            }
        }
        sorts.add(r.body);
        data.add("plateSorts", sorts);
        return JsonNull.INSTANCE;
    }

    // ---- helpers over the data ----

    JsonArray list(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    List<JsonObject> withAppId(String listName, String appId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(listName)) {
            JsonElement id = e.getAsJsonObject().get("appId");
            if (id != null && !id.isJsonNull() && id.getAsString().equals(appId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject first(String listName, String appId, String failure) {
        List<JsonObject> found = withAppId(listName, appId);
        if (found.isEmpty()) {
            throw new Failure(failure);
        }
        return found.get(0);
    }

    /** pageNum is 1-based (default 1), pageSize defaults to 10. */
    static JsonArray page(List<JsonObject> items, Request r) {
        int num = Math.max(1, r.intParam("pageNum", 1));
        int size = r.intParam("pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(items.size(), num * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.replaceFirst("^/+", "").replaceFirst("^api/", "");
        received.put(key, ex.getRequestHeaders());
        String arg = null;
        Function<Request, JsonElement> handler = routes.get(key);
        if (handler == null && key.contains("/")) {
            arg = key.substring(key.lastIndexOf('/') + 1);
            key = key.substring(0, key.lastIndexOf('/')) + "/*";
            handler = routes.get(key);
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such endpoint: " + path);
        } else {
            JsonElement payload;
            try {
                Request request = new Request(ex, arg);
                synchronized (data) {
                    payload = handler.apply(request);
                }
                answer.addProperty("code", 0);
                answer.addProperty("msg", "success");
                if (whole.contains(key) && payload.isJsonObject()) {
                    payload.getAsJsonObject().entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                    payload = answer.remove("data");
                }
            } catch (RuntimeException e) {
                payload = JsonNull.INSTANCE;
                answer.addProperty("code", 500);
                answer.addProperty("msg", e instanceof Failure ? e.getMessage() : e.toString());
            }
            answer.add("data", payload);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A failure answered as {"code": 500, "msg": message, "data": null}. */
    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    /** The query parameters, the JSON body (empty when none) and the path argument of a request. */
    static final class Request {
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        /** The JSON body as sent (an array, say), or null when none. */
        final JsonElement json;
        final String pathArg;
        /** The body as text (a body that is not JSON, such as a multipart upload, leaves body empty). */
        final String text;
        /** The request's headers (names are case-insensitive). */
        final com.sun.net.httpserver.Headers headers;

        Request(HttpExchange ex, String pathArg) throws IOException {
            this.pathArg = pathArg;
            this.headers = ex.getRequestHeaders();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            this.text = text;
            JsonElement parsed;
            try {
                parsed = text.isBlank() ? null : JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                parsed = null;
            }
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            json = parsed;
        }

        /** appId from the POST body, else from the query ("" when neither has it). */
        String appId() {
            JsonElement id = body.get("appId");
            if (id != null && !id.isJsonNull()) {
                return id.getAsString();
            }
            return query.getOrDefault("appId", "");
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}
