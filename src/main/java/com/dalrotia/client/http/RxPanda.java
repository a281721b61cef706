/*
 * Holds the network setup in static state shared by every caller: one Config, one Retrofit built
 * lazily from it, and a cache of service proxies keyed by interface. Calls must go in this order:
 * init, then the Config setters, then create. The first create freezes the timeouts, interceptors
 * and base URL into the OkHttp client and Retrofit, so a setter called after that has no effect on
 * them until init runs again and clears both caches. Each response passes through
 * ApiConverterFactory, which unwraps the envelope, and through a Gson that turns JSON nulls into
 * the NullDataValue defaults. serverUrl and atServer apply the request rewrite to addresses built
 * outside Retrofit.
 */
package com.dalrotia.client.http;

import android.app.Application;

import com.dalrotia.client.http.annotation.RealEntity;
import com.dalrotia.client.http.entity.IApiData;
import com.dalrotia.client.http.entity.NullDataValue;
import com.dalrotia.client.http.exception.ApiException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP layer: Retrofit over OkHttp with Gson and RxJava 2. init() returns the settings;
 * the Retrofit service is built from them on the first create().
 * <p>
 * The system property client.server (e.g. http://127.0.0.1:8080/) sends every request for a
 * *.example host (and for the weather service, api.seniverse.com) to that server instead; without it the URLs stay as the code gives them.
 */
public class RxPanda {
    /**
     * atServer and serverUrl read this property on every call, but the request interceptor reads
     * it only once, when Retrofit is first built.
     */
    public static final String SERVER_PROPERTY = "client.server";

    /**
     * Null until init runs, and create and isSuccess both read it, so init must come first.
     */
    private static Config config;
    /**
     * Built on first use by retrofit() and dropped by init.
     */
    private static Retrofit retrofit;
    /**
     * Holds one proxy per service interface. init empties it, but a caller that still holds a
     * proxy from before init keeps using the old client.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static Config init(Application application) {
        config = new Config();
        retrofit = null;
        services.clear();
        return config;
    }

    /**
     * Synchronized, so two threads that ask at once get one proxy and one Retrofit. retrofit()
     * relies on this lock, since this is its only caller.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit().create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * A base address with its *.example host sent to the client.server setting's server, as
     * requests are; without the setting it stays.
     */
    public static String atServer(String base) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl url = HttpUrl.parse(base);
        // Any one of these cases returns the address untouched, including a base that OkHttp
        // cannot parse or a host outside .example.
        if (server == null || server.isEmpty() || url == null || !url.host().endsWith(".example")) return base;
        HttpUrl target = HttpUrl.get(server);
        String moved = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
        return base.endsWith("/") || !moved.endsWith("/") ? moved : moved.substring(0, moved.length() - 1);
    }

    /**
     * Whether an envelope's code is the configured success code.
     */
    public static boolean isSuccess(String code) {
        // Compares as text, so "0" matches but "00" does not, and a null code never matches.
        return config.apiSuccessCode.equals(code);
    }

    private static Retrofit retrofit() {
        if (retrofit != null) return retrofit;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
        // Added first, so every later interceptor, including the server rewrite and any logging
        // ones, already sees the global headers. header() replaces a header of the same name
        // rather than adding a second one.
        client.addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : config.globalHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        // Caller interceptors run in the order they were added, before the rewrite, so they still
        // see the original host.
        for (Interceptor interceptor : config.interceptors) client.addInterceptor(interceptor);
        // Setting or clearing the property after the first create does not change where Retrofit
        // requests go.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            // HttpUrl.get throws for a value that is not an http or https URL, so the first create
            // fails on such a setting.
            HttpUrl target = HttpUrl.get(server);
            client.addInterceptor(chain -> {
                Request request = chain.request();
                // Unlike atServer and serverUrl, this rewrite also moves the weather host. Every
                // other host passes on unchanged.
                if (!request.url().host().endsWith(".example") && !request.url().host().equals("api.seniverse.com")) return chain.proceed(request);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        // Network interceptors run after every application interceptor, so they see the rewritten
        // URL and the added headers.
        for (Interceptor interceptor : config.netInterceptors) client.addNetworkInterceptor(interceptor);
        Gson gson = config.gson();
        // Retrofit.Builder throws when no base URL was set, so baseUrl must be called before the
        // first create.
        retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client.build())
                .addConverterFactory(new ApiConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * The URL a request for [url] goes to: with the client.server setting, a *.example host is
     * sent to that server (ws and wss become the server's ws or wss), else the URL stays.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // HttpUrl accepts only http and https, so a ws or wss URL is parsed under those schemes.
        // Replacing only the leading ws turns wss into https.
        HttpUrl parsed = HttpUrl.parse(url.replaceFirst("^ws", "http"));
        if (server == null || server.isEmpty() || parsed == null || !parsed.host().endsWith(".example")) return url;
        HttpUrl target = HttpUrl.get(server);
        String rewritten = parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
        return url.startsWith("ws") ? rewritten.replaceFirst("^http", "ws") : rewritten;
    }

    /**
     * Every setter returns the same instance. apiSuccessCode, apiDataClazz, globalHeaders and
     * defaultValue.defString are read from the static config each time they are needed; the other
     * values are only read when Retrofit is built.
     */
    public static class Config {
        /**
         * Boxed fields also get these values, so an Integer field that receives a JSON null
         * becomes 0 rather than null.
         */
        private NullDataValue defaultValue = new NullDataValue();
        /**
         * All three timeouts are in milliseconds and default to ten seconds.
         */
        private long connectTimeout = 10000;
        private long readTimeout = 10000;
        private long writeTimeout = 10000;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> netInterceptors = new ArrayList<>();
        /**
         * Must be set before a response is converted, because the envelope type is built from it
         * with JsonElement as its single type argument.
         */
        private Class<? extends IApiData> apiDataClazz;
        /**
         * globalHeader replaces this map rather than merging into it. The interceptor reads the
         * map on each request, so later changes to the map that was passed in reach requests.
         */
        private Map<String, String> globalHeaders = new HashMap<>();
        private String baseUrl;
        private String apiSuccessCode = "0";
        private boolean debug;

        public Config defaultValue(NullDataValue value) {
            defaultValue = value;
            return this;
        }

        public Config connectTimeout(long millis) {
            connectTimeout = millis;
            return this;
        }

        public Config readTimeout(long millis) {
            readTimeout = millis;
            return this;
        }

        public Config writeTimeout(long millis) {
            writeTimeout = millis;
            return this;
        }

        /**
         * Application interceptors run in the order they are added.
         */
        public Config interceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Config apiDataClazz(Class<? extends IApiData> clazz) {
            apiDataClazz = clazz;
            return this;
        }

        /**
         * These run as OkHttp network interceptors, once for each network request, so redirects
         * pass through them too.
         */
        public Config netInterceptor(Interceptor interceptor) {
            netInterceptors.add(interceptor);
            return this;
        }

        public Config globalHeader(Map<String, String> headers) {
            globalHeaders = headers;
            return this;
        }

        public Config baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        /**
         * The envelope code of a successful answer; it may be written as a Long literal ("0L").
         */
        public Config apiSuccessCode(String code) {
            // "0L" and "0" both store "0", and only one trailing L is dropped.
            apiSuccessCode = code.endsWith("L") ? code.substring(0, code.length() - 1) : code;
            return this;
        }

        public Config debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each primitive and its boxed type are registered separately, because Gson looks adapters
         * up by exact type. The inner adapters come from a plain Gson, so only the handling of
         * nulls changes. The defaults are captured when this Gson is built.
         */
        private Gson gson() {
            NullDataValue d = defaultValue;
            return new GsonBuilder()
                    .registerTypeAdapter(String.class, orNull(new Gson().getAdapter(String.class), d.defString))
                    .registerTypeAdapter(boolean.class, orNull(new Gson().getAdapter(Boolean.class), d.defBoolean))
                    .registerTypeAdapter(Boolean.class, orNull(new Gson().getAdapter(Boolean.class), d.defBoolean))
                    .registerTypeAdapter(int.class, orNull(new Gson().getAdapter(Integer.class), d.defInt))
                    .registerTypeAdapter(Integer.class, orNull(new Gson().getAdapter(Integer.class), d.defInt))
                    .registerTypeAdapter(long.class, orNull(new Gson().getAdapter(Long.class), d.defLong))
                    .registerTypeAdapter(Long.class, orNull(new Gson().getAdapter(Long.class), d.defLong))
                    .registerTypeAdapter(float.class, orNull(new Gson().getAdapter(Float.class), d.defFloat))
                    .registerTypeAdapter(Float.class, orNull(new Gson().getAdapter(Float.class), d.defFloat))
                    .registerTypeAdapter(double.class, orNull(new Gson().getAdapter(Double.class), d.defDouble))
                    .registerTypeAdapter(Double.class, orNull(new Gson().getAdapter(Double.class), d.defDouble))
                    .create();
        }
    }

    /**
     * Reads a JSON null as the given default value.
     */
    private static <T> TypeAdapter<T> orNull(TypeAdapter<T> adapter, T value) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T t) throws IOException {
                // Writing is left to the inner adapter, so the defaults apply only when reading.
                adapter.write(out, t);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The null token has to be consumed with nextNull before returning. Otherwise the
                // reader would stay on it and the next read would fail.
                if (in.peek() != JsonToken.NULL) return adapter.read(in);
                in.nextNull();
                return value;
            }
        };
    }

    /**
     * A @RealEntity method's body is parsed straight into its type (a String gets the body as it
     * is); any other body is the
     * envelope of apiDataClazz, whose data is handed on when its code is the success code and
     * which becomes an ApiException with its code and message otherwise.
     */
    private static class ApiConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final GsonConverterFactory plain;

        ApiConverterFactory(Gson gson) {
            this.gson = gson;
            this.plain = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only a RealEntity on the service method sends the body past the envelope.
            for (Annotation annotation : annotations) {
                if (!(annotation instanceof RealEntity)) continue;
                // ResponseBody.string reads the whole body as text and closes it.
                if (type == String.class) return ResponseBody::string;
                return plain.responseBodyConverter(type, annotations, retrofit);
            }
            // With BaseApiData this is BaseApiData<JsonElement>. The data is kept as a raw tree,
            // so the code can be checked before the data is bound to the method's type.
            Type envelope = TypeToken.getParameterized(config.apiDataClazz, JsonElement.class).getType();
            return body -> {
                try {
                    IApiData<?> data = gson.fromJson(body.charStream(), envelope);
                    // The failure carries the envelope's own code and message, and ApiObserver
                    // passes it on unchanged.
                    if (!isSuccess(data.getCode())) {
                        throw new ApiException(data.getCode(), data.getMsg());
                    }
                    JsonElement json = (JsonElement) data.getData();
                    // A success with missing or null data still emits a value, because RxJava 2
                    // does not accept null emissions.
                    if (json == null || json.isJsonNull()) return empty(type);
                    return gson.fromJson(json, type);
                } finally {
                    // The body is closed on every path, including a parse failure or an
                    // ApiException.
                    body.close();
                }
            };
        }

        /**
         * What a success without data hands on: an empty string, list or object, as the type wants.
         */
        private Object empty(Type type) {
            // For example, List<Product> has the raw type List and becomes an empty list, while
            // Product becomes an object parsed from "{}".
            Class<?> raw = TypeToken.get(type).getRawType();
            // With the default NullDataValue, defString is null.
            if (raw == String.class) return config.defaultValue.defString;
            if (Collection.class.isAssignableFrom(raw) || raw.isArray()) return gson.fromJson("[]", type);
            return gson.fromJson("{}", type);
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                       Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies skip the envelope and go straight through Gson.
            return plain.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
