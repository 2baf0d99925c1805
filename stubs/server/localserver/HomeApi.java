/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The home tab's pages and sections: the curators' pages, the concept-planning pages and the
 * ranking rules' page (plain HTML from the seed's curators, concept plannings, rankings and products).
 */
package localserver;

import static localserver.Pages.esc;
import static localserver.Pages.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import localserver.LocalServer.ApiError;

final class HomeApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    HomeApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    /** The products of [ids] as a list: brand, name and price of each. */
    private String productList(JsonElement ids) {
        StringBuilder b = new StringBuilder("<ul class=\"products\">");
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject p = store.find("products", id.getAsInt());
                if (p == null) continue;
                JsonObject brand = store.find("brands", Store.intOf(p, "brandId"));
                b.append("<li>").append(esc(brand == null ? "" : Store.strOf(brand, "name"))).append(' ')
                        .append(esc(Store.strOf(p, "name"))).append(String.format(Locale.US, " %,d won", Store.intOf(p, "salePrice")))
                        .append("</li>");
            }
        }
        return b.append("</ul>").toString();
    }

    void register() {
        server.route("GET", "curators", r -> {
            StringBuilder b = new StringBuilder("<ul class=\"curators\">");
            for (JsonObject c : store.all("curators")) {
                b.append("<li><a href=\"/curators/").append(Store.intOf(c, "id")).append("?tab_index=0\">")
                        .append(esc(Store.strOf(c, "name"))).append("</a> ").append(esc(Store.strOf(c, "description"))).append("</li>");
            }
            return page("Curators", b.append("</ul>").toString());
        });
        // A curator's page: their collections as tabs, tab_index the one shown (the first if out of range).
        server.route("GET", "curators/{id}", r -> {
            JsonObject c = store.find("curators", r.intVar("id"));
            if (c == null) throw new ApiError(404, "No curator " + r.intVar("id"));
            var collections = c.getAsJsonArray("collections");
            int tab = r.intParam("tab_index", 0);
            if (tab < 0 || tab >= collections.size()) tab = 0;
            // A collection's link (curators_collections) names the collection by its id instead.
            for (int i = 0; i < collections.size(); i++) {
                if (Store.intOf(collections.get(i).getAsJsonObject(), "id") == r.intParam("collection_id", -1)) tab = i;
            }
            StringBuilder b = new StringBuilder("<p>").append(esc(Store.strOf(c, "description"))).append("</p><nav>");
            for (int i = 0; i < collections.size(); i++) {
                b.append("<a href=\"/curators/").append(Store.intOf(c, "id")).append("?tab_index=").append(i).append("\">")
                        .append(esc(Store.strOf(collections.get(i).getAsJsonObject(), "title"))).append("</a> ");
            }
            JsonObject shown = collections.get(tab).getAsJsonObject();
            b.append("</nav><h2>").append(esc(Store.strOf(shown, "title"))).append("</h2>").append(productList(shown.get("productIds")));
            return page(Store.strOf(c, "name"), b.toString());
        });
        server.route("GET", "concept-planning/{id}", r -> {
            JsonObject plan = store.find("conceptPlannings", r.intVar("id"));
            if (plan == null) throw new ApiError(404, "No concept planning " + r.intVar("id"));
            return page(Store.strOf(plan, "title"), "<p>" + esc(Store.strOf(plan, "description")) + "</p>" + productList(plan.get("productIds")));
        });
        // How the rankings are made, with each ranking's leader as the scores now stand.
        server.route("GET", "rankings/introduction", r -> {
            StringBuilder b = new StringBuilder("<p>Each ranking orders the products of its category by their average "
                    + "rating weighted by the number of their reviews (rating &times; ln(2 + reviews)).</p><ul class=\"rankings\">");
            for (JsonObject ranking : store.all("rankings")) {
                var tree = api.categoryTree(Store.intOf(ranking, "categoryId"));
                JsonObject top = null;
                for (JsonObject p : store.all("products")) {
                    if (tree.contains(Store.intOf(p, "categoryId")) && (top == null || api.score(p) > api.score(top))) top = p;
                }
                b.append("<li>").append(esc(Store.strOf(ranking, "name"))).append(": ")
                        .append(top == null ? "no products yet" : "first " + esc(Store.strOf(top, "name"))).append("</li>");
            }
            return page("How the ranking works", b.append("</ul>").toString());
        });
    }
}
