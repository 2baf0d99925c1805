/*
 * Local replacement of the app's server (stubs/): not the real service.
 * A small HTTP server on 127.0.0.1 that answers the app's REST API (app.api.ApiService) and its
 * commerce, event and terms web pages from the seed data file and from what it is sent.
 *
 * Settings (system property, else environment variable):
 *   valrazo.server.port / VALRAZO_SERVER_PORT   port, default 8765 (0 = any free port)
 *   valrazo.server.data / VALRAZO_SERVER_DATA   seed data file, default stubs/server-data.json
 * Start: bash stubs/run-server.sh (after mvn compile), or LocalServer.start(port) in a test.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class LocalServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failed request: its HTTP status and the message put in the answer's meta. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An answer that is sent as it is (HTML, or JSON without the meta/data wrapper). */
    static final class Raw {
        final String contentType;
        final byte[] bytes;
        final int status;

        Raw(String contentType, String text) {
            this(contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        Raw(String contentType, byte[] bytes) {
            this(contentType, bytes, 200);
        }

        Raw(String contentType, byte[] bytes, int status) {
            this.contentType = contentType;
            this.bytes = bytes;
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        int variables() {
            int n = 0;
            for (String s : segments) if (s.startsWith("{")) n++;
            return n;
        }

        boolean matches(Request r) {
            String[] parts = r.path.substring(1).split("/");
            if (!method.equals(r.method) || parts.length != segments.length) return false;
            r.vars.clear();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) r.vars.put(s.substring(1, s.length() - 1), parts[i]);
                else if (!s.equals(parts[i])) return false;
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    final Store store;

    private LocalServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Api api = new Api(this);
        api.register();
        new ContentApi(this, api).register();
        new MakeupApi(this, api).register();
        new SearchApi(this, api).register();
        new CommerceApi(this, api).register();
        new ShoppingApi(this, api).register();
        new UserOptionApi(this, api).register();
        new Pages(this).register();
        new ReviewPages(this, api).register();
        new EventsApi(this, api).register();
        new HomeApi(this, api).register();
        new SampleApi(this, api).register();
        new IngredientApi(this, api).register();
        new MyPagePages(this, api).register();
        new MyPageApi(this, api).register();
        new CommunityPages(this).register();
        new FirstDealApi(this).register();
        new GoodsTabApi(this).register();
        new SampleReviewApi(this, api).register();
        new BannerImages(this).register();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's network client is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(port, Path.of(setting("valrazo.server.data", "VALRAZO_SERVER_DATA", "stubs/server-data.json")));
        server.http.start();
        return server;
    }

    static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isBlank()) v = System.getenv(env);
        return v == null || v.isBlank() ? fallback : v;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(setting("valrazo.server.port", "VALRAZO_SERVER_PORT", "8765"));
        LocalServer server = start(port);
        System.out.println("Local server (replacement of the app's server) at " + server.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        try {
            Request request = new Request(exchange);
            // A literal segment wins over a path variable: users/me before users/{user}.
            Route route = null;
            for (Route r : routes) {
                if (r.matches(request) && (route == null || r.variables() < route.variables())) route = r;
            }
            if (route != null) route.matches(request);
            if (route == null) throw new ApiError(404, "No such endpoint: " + request.method + " " + request.path);
            // One request at a time reads or changes the store, its records included.
            synchronized (store) {
                Object result = route.handler.handle(request);
                if (result instanceof Raw) {
                    type = ((Raw) result).contentType;
                    bytes = ((Raw) result).bytes;
                    status = ((Raw) result).status;
                } else {
                    bytes = utf8(GSON.toJson(envelope(200, null, (JsonElement) result)));
                }
            }
        } catch (ApiError e) {
            status = e.status;
            bytes = utf8(GSON.toJson(envelope(e.status, e.getMessage(), null)));
        } catch (RuntimeException e) {
            status = 500;
            bytes = utf8(GSON.toJson(envelope(500, String.valueOf(e), null)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The wrapper of every JSON answer: meta (code, success, message) and data. */
    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("success", code < 400);
        meta.addProperty("message", message);
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("@meta")) {
            JsonObject d = data.getAsJsonObject();
            d.getAsJsonObject("@meta").entrySet().forEach(e -> meta.add(e.getKey(), e.getValue()));
            data = d.get("@data");
        }
        JsonObject o = new JsonObject();
        if (code >= 400) o.addProperty("message", message);
        o.add("meta", meta);
        o.add("data", data);
        return o;
    }
}
