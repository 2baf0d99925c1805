/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The server's memory: tables of JSON records, first filled from the seed data file
 * (stubs/server-data.json) and then from what the app sends; sign-in sessions by token.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    final JsonObject settings;

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                if (o.has("password")) o.addProperty("password", hash(o.get("password").getAsString()));
                rows.add(o);
                if (o.has("id")) sequences.merge(e.getKey(), o.get("id").getAsInt(), Math::max);
            }
        }
    }

    synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized List<JsonObject> all(String name) {
        return new ArrayList<>(table(name));
    }

    synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name)) if (test.test(o)) out.add(o);
        return out;
    }

    synchronized JsonObject find(String name, int id) {
        for (JsonObject o : table(name)) if (o.has("id") && o.get("id").getAsInt() == id) return o;
        return null;
    }

    synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonObject o : table(name)) if (test.test(o)) return o;
        return null;
    }

    /** Adds the record with the table's next id and the time of creation. */
    synchronized JsonObject insert(String name, JsonObject o) {
        int id = sequences.merge(name, 1, Integer::sum);
        o.addProperty("id", id);
        if (!o.has("createdAt")) o.addProperty("createdAt", java.time.OffsetDateTime.now().withNano(0).toString());
        table(name).add(o);
        return o;
    }

    synchronized int remove(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = table(name);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    synchronized String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    synchronized void closeSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    synchronized JsonObject userOf(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", id);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean matches(JsonObject o, String field, int value) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsInt() == value;
    }

    static int intOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
    }

    static String strOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
