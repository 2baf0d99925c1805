/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The ingredient part's answers: an ingredient's information page (plain HTML: its names, EWG
 * grade, purposes, the skin types that it suits or troubles and the catalogue's products that hold it),
 * the signed-in user's favourite ingredient folders and the ingredients of products side by side (plain HTML).
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class IngredientApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    IngredientApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        server.route("GET", "ingredients/{ingredient_id}/info", r -> {
            JsonObject i = store.find("ingredients", r.intVar("ingredient_id"));
            if (i == null) return Pages.page("Ingredient not found", "<p class=\"error\">No such ingredient</p>");
            StringBuilder b = new StringBuilder("<p>").append(Pages.esc(Store.strOf(i, "nameEn"))).append("</p>")
                    .append("<p>EWG grade ").append(Pages.esc(Store.strOf(i, "ewgGrade"))).append("</p><h2>Purposes</h2><ul>");
            for (JsonElement e : i.getAsJsonArray("purposes")) b.append("<li>").append(Pages.esc(e.getAsString())).append("</li>");
            b.append("</ul>");
            if (i.has("skinTypes")) {
                b.append("<h2>Skin types</h2><ul>");
                for (Map.Entry<String, JsonElement> e : i.getAsJsonObject("skinTypes").entrySet()) {
                    b.append("<li>").append(Pages.esc(e.getKey())).append(": ").append(Pages.esc(e.getValue().getAsString())).append("</li>");
                }
                b.append("</ul>");
            }
            b.append("<h2>Products</h2><ul>");
            for (JsonObject p : store.where("products", p -> api.ingredientsOf(p).contains(i))) {
                b.append("<li>").append(Pages.esc(Store.strOf(p, "name"))).append("</li>");
            }
            return Pages.page(Store.strOf(i, "name"), b.append("</ul>").toString());
        });
        server.route("GET", "ingredient-favorites", r -> {
            JsonObject user = store.userOf(r.token);
            if (user == null) return Pages.page("Favourite ingredients", "<p class=\"error\">Sign-in required</p>");
            StringBuilder b = new StringBuilder();
            for (JsonObject f : store.where("ingredientFolders", o -> Store.matches(o, "userId", Store.intOf(user, "id")))) {
                b.append("<h2>").append(Pages.esc(Store.strOf(f, "name"))).append("</h2><ul>");
                for (JsonObject item : store.where("folderIngredients", o -> Store.matches(o, "folderId", Store.intOf(f, "id")))) {
                    JsonObject i = store.find("ingredients", Store.intOf(item, "ingredientId"));
                    if (i != null) b.append("<li>").append(Pages.esc(Store.strOf(i, "name"))).append("</li>");
                }
                b.append("</ul>");
            }
            return Pages.page("Favourite ingredients", b.length() == 0 ? "<p>No favourite ingredients yet</p>" : b.toString());
        });
        server.route("GET", "ingredient-compare", r -> {
            StringBuilder b = new StringBuilder();
            java.util.List<JsonObject> common = null;
            for (String id : r.list("product_ids")) {
                JsonObject p = store.find("products", Integer.parseInt(id.trim()));
                if (p == null) continue;
                java.util.List<JsonObject> ingredients = api.ingredientsOf(p);
                b.append("<h2>").append(Pages.esc(Store.strOf(p, "name"))).append("</h2><ul>");
                for (JsonObject i : ingredients) b.append("<li>").append(Pages.esc(Store.strOf(i, "name"))).append("</li>");
                b.append("</ul>");
                if (common == null) common = new java.util.ArrayList<>(ingredients);
                else common.retainAll(ingredients);
            }
            if (common == null) return Pages.page("Ingredient comparison", "<p class=\"error\">No such products</p>");
            b.append("<h2>In all of them</h2><ul>");
            for (JsonObject i : common) b.append("<li>").append(Pages.esc(Store.strOf(i, "name"))).append("</li>");
            return Pages.page("Ingredient comparison", b.append("</ul>").toString());
        });
    }
}
