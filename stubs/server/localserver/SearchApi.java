/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The recently viewed products' deletes of app.api.ApiService: all of the signed-in user's history
 * ("all") or the listed products.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class SearchApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    SearchApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        server.route("DELETE", "users/me/history/products", r -> {
            int me = api.meId(r);
            JsonObject body = r.bodyObject();
            JsonElement asked = body.has("productIds") ? body.get("productIds") : body.get("product_ids");
            if (asked != null && asked.isJsonPrimitive() && asked.getAsString().equals("all")) {
                store.remove("history", o -> Store.matches(o, "userId", me));
            } else {
                List<Integer> ids = api.ids(asked);
                store.remove("history", o -> Store.matches(o, "userId", me) && ids.contains(Store.intOf(o, "productId")));
            }
            return null;
        });
    }
}
