/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The member's options after a sign-up (users/me/options): the questions of the seed's
 * userOptionGroups, and the member's birth year and picked options, which a save also writes into
 * the profile (birthYear, skinType, skinConcerns).
 */
package localserver;

import static localserver.Api.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Year;
import java.util.Map;
import localserver.LocalServer.ApiError;

final class UserOptionApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    UserOptionApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    private JsonObject view(JsonObject user) {
        JsonArray groups = new JsonArray();
        store.all("userOptionGroups").forEach(groups::add);
        JsonObject selected = user.has("userOptions") ? user.getAsJsonObject("userOptions") : new JsonObject();
        JsonObject v = obj("groups", groups, "selected", selected);
        if (Store.intOf(user, "birthYear") > 0) v.addProperty("birthYear", Store.intOf(user, "birthYear"));
        return v;
    }

    /** The names of the picked options of a question, checked against it. */
    private static JsonArray names(JsonObject group, JsonArray ids) {
        JsonArray names = new JsonArray();
        if (!group.get("multiple").getAsBoolean() && ids.size() > 1) {
            throw new ApiError(400, Store.strOf(group, "title") + " takes one answer");
        }
        for (JsonElement id : ids) {
            JsonObject option = null;
            for (JsonElement o : group.getAsJsonArray("options")) {
                if (o.getAsJsonObject().get("optionId").getAsInt() == id.getAsInt()) option = o.getAsJsonObject();
            }
            if (option == null) throw new ApiError(400, "No option " + id + " in " + Store.strOf(group, "code"));
            names.add(Store.strOf(option, "name"));
        }
        return names;
    }

    void register() {
        // An account of an earlier version completes its details (OldUserModifyActivity): e-mail, name, birth year,
        // gender and the required agreement; then it is an account like any other.
        server.route("PUT", "users/me/old-user-info", r -> {
            JsonObject user = api.me(r);
            JsonObject body = r.bodyObject();
            String email = r.field("email") == null ? "" : r.field("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(400, "Invalid email");
            if (store.first("users", u -> u != user && Store.strOf(u, "email").equalsIgnoreCase(email)) != null) throw new ApiError(409, "Email already in use");
            if (r.field("nickname") == null || r.field("nickname").isBlank()) throw new ApiError(400, "A name is required");
            if (!body.has("termsAgreed") || !body.get("termsAgreed").getAsBoolean()) throw new ApiError(400, "The terms must be agreed to");
            for (String key : new String[]{"email", "nickname", "birthYear", "gender", "phone", "marketingConsent"}) {
                if (body.has(key)) user.add(key, body.get(key));
            }
            user.remove("isOldUser");
            return api.userView(user);
        });
        server.route("GET", "users/me/options", r -> view(api.me(r)));
        server.route("PUT", "users/me/options", r -> {
            JsonObject user = api.me(r);
            JsonObject body = r.bodyObject();
            int birthYear = body.has("birthYear") ? body.get("birthYear").getAsInt() : 0;
            int now = Year.now().getValue();
            if (birthYear < now - 120 || birthYear > now) throw new ApiError(400, "A birth year is required");
            JsonObject selected = body.has("selected") ? body.getAsJsonObject("selected") : new JsonObject();
            JsonObject kept = new JsonObject();
            JsonArray skinTypes = new JsonArray();
            JsonArray concerns = new JsonArray();
            for (Map.Entry<String, JsonElement> e : selected.entrySet()) {
                JsonObject group = store.first("userOptionGroups", g -> Store.strOf(g, "code").equals(e.getKey()));
                if (group == null) throw new ApiError(400, "No question " + e.getKey());
                JsonArray names = names(group, e.getValue().getAsJsonArray());
                kept.add(e.getKey(), e.getValue());
                if (e.getKey().equals("skinType")) skinTypes = names;
                if (e.getKey().equals("skinConcern")) concerns = names;
            }
            user.addProperty("birthYear", birthYear);
            user.add("userOptions", kept);
            if (skinTypes.size() > 0) user.addProperty("skinType", skinTypes.get(0).getAsString());
            user.add("skinConcerns", concerns);
            return view(user);
        });
    }
}
