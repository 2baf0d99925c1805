/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * One HTTP request as the handlers see it: method, path variables, query and form parameters,
 * the JSON body and the signed-in user named by the Authorization header.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Request {
    final String method;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final String rawBody;
    final byte[] rawBytes;
    final JsonElement body;
    final String token;
    final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getRawPath();
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = URLDecoder.decode(p, StandardCharsets.UTF_8).trim();
        parseQuery(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            rawBytes = in.readAllBytes();
            rawBody = new String(rawBytes, StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement parsed = JsonNull.INSTANCE;
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            parseQuery(rawBody);
        } else if (type != null && type.contains("multipart/")) {
            parsed = JsonNull.INSTANCE;
        } else if (!rawBody.isBlank()) {
            try {
                parsed = JsonParser.parseString(rawBody);
            } catch (RuntimeException e) {
                parsed = JsonNull.INSTANCE;
            }
        }
        body = camelKeys(parsed);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String t = null;
        if (auth != null && !auth.isBlank()) {
            String[] parts = auth.trim().split("\\s+");
            t = parts[parts.length - 1];
        }
        if (t == null) {
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token")) t = kv[1];
                }
            }
        }
        token = t != null ? t : param("token");
    }

    /** Body keys in the store's style: snake_case names become camelCase (product_id -> productId). */
    static JsonElement camelKeys(JsonElement e) {
        if (e.isJsonArray()) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(camelKeys(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            StringBuilder k = new StringBuilder();
            boolean up = false;
            for (char c : entry.getKey().toCharArray()) {
                if (c == '_' && k.length() > 0) up = true;
                else {
                    k.append(up ? Character.toUpperCase(c) : c);
                    up = false;
                }
            }
            o.add(k.toString(), camelKeys(entry.getValue()));
        }
        return o;
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** All values of a repeated parameter; comma-separated values are split too. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(name, Collections.emptyList())) {
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.isBlank()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    Integer intOrNull(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) return null;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean boolParam(String name) {
        return "true".equalsIgnoreCase(param(name));
    }

    String var(String name) {
        return vars.get(name);
    }

    int intVar(String name) {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A body field, or a form/query parameter of the same name. */
    String field(String name) {
        JsonObject b = bodyObject();
        if (b.has(name) && !b.get(name).isJsonNull()) {
            JsonElement e = b.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return param(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }
}
