/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The recently viewed products' deletes of app.api.ApiService: all of the signed-in user's history
 * ("all") or the listed products. The search entrance's trends and best-selling goods.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
        // The search trends: the searched keywords (and the seed's) ranked by how often they were
        // searched, for all products and for each top category whose products they match.
        server.route("GET", "search/trends", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            store.all("keywords").forEach(k -> counts.put(Store.strOf(k, "keyword"), 0));
            store.all("searches").forEach(s -> counts.merge(Store.strOf(s, "query"), 1, Integer::sum));
            List<String> ranked = new ArrayList<>(counts.keySet());
            ranked.sort(Comparator.comparing((String k) -> -counts.get(k)).thenComparing(k -> k));
            JsonArray groups = new JsonArray();
            addTrend(groups, "All", ranked);
            for (JsonObject top : store.where("categories", c -> Store.intOf(c, "depth") == 1)) {
                java.util.Set<Integer> tree = api.categoryTree(Store.intOf(top, "id"));
                List<String> matching = new ArrayList<>();
                for (String k : ranked) {
                    if (store.all("products").stream().anyMatch(p -> tree.contains(Store.intOf(p, "categoryId")) && text(p).contains(k.toLowerCase(Locale.ROOT)))) matching.add(k);
                }
                addTrend(groups, Store.strOf(top, "name"), matching);
            }
            return groups;
        });
        // The best-selling goods: the goods ranked by the quantity ordered, then by rating.
        server.route("GET", "search/best-selling-goods", r -> {
            Map<Integer, Integer> sold = new LinkedHashMap<>();
            for (JsonObject order : store.all("orders")) {
                for (JsonElement line : order.getAsJsonArray("lines")) {
                    sold.merge(Store.intOf(line.getAsJsonObject(), "goodsId"), Store.intOf(line.getAsJsonObject(), "quantity"), Integer::sum);
                }
            }
            List<JsonObject> goods = store.where("products", p -> p.has("goodsId") && !p.get("goodsId").isJsonNull());
            goods.sort(Comparator.comparing((JsonObject p) -> -sold.getOrDefault(Store.intOf(p, "goodsId"), 0)).thenComparing(p -> -api.score(p)));
            JsonArray items = new JsonArray();
            for (JsonObject p : goods.subList(0, Math.min(20, goods.size()))) {
                JsonObject v = api.productView(p);
                items.add(Api.obj("goodsId", Store.intOf(p, "goodsId"), "productId", Store.intOf(p, "id"), "rank", items.size() + 1,
                        "brandName", v.get("brand").isJsonNull() ? "" : v.get("brand").getAsString(), "name", Store.strOf(p, "name"),
                        "imageUrl", Store.strOf(p, "imageUrl"), "price", Store.intOf(p, "salePrice"), "discountRate", v.get("discountRate").getAsInt(),
                        "rating", v.get("rating").getAsDouble(), "reviewCount", v.get("reviewCount").getAsInt(),
                        "soldCount", sold.getOrDefault(Store.intOf(p, "goodsId"), 0)));
            }
            String updatedAt = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
            return Api.obj("updatedAt", updatedAt, "items", items);
        });
        // The text search's product filters for a keyword: the categories and the brands of the
        // products it finds (each an option to choose), and the orders the search sorts by.
        server.route("GET", "search/products/text/filters", r -> {
            String q = r.param("query") == null ? "" : r.param("query").trim().toLowerCase(Locale.ROOT);
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            Map<String, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject p : store.all("products")) {
                if (!q.isEmpty() && !text(p).contains(q)) continue;
                JsonObject category = store.find("categories", Store.intOf(p, "categoryId"));
                if (category != null) categories.putIfAbsent(Store.strOf(category, "code"),
                        chip("selectedCategoryCode", Store.strOf(category, "code"), Store.strOf(category, "name"), new JsonArray()));
                JsonObject brand = api.brandView(Store.intOf(p, "brandId"));
                if (brand != null) brands.putIfAbsent(String.valueOf(Store.intOf(brand, "id")),
                        chip("brands", String.valueOf(Store.intOf(brand, "id")), Store.strOf(brand, "name"), new JsonArray()));
            }
            JsonArray filters = new JsonArray();
            if (!categories.isEmpty()) filters.add(chip("selectedCategoryCode", "", "\uce74\ud14c\uace0\ub9ac", Store.array(new ArrayList<>(categories.values()))));
            if (!brands.isEmpty()) filters.add(chip("brands", "", "\ube0c\ub79c\ub4dc", Store.array(new ArrayList<>(brands.values()))));
            JsonArray orders = new JsonArray();
            orders.add(Api.obj("id", "rank", "name", "\ub7ad\ud0b9\uc21c", "tooltip", "", "default", true));
            orders.add(Api.obj("id", "review", "name", "\ub9ac\ubdf0 \ub9ce\uc740\uc21c", "tooltip", "", "default", false));
            orders.add(Api.obj("id", "price_asc", "name", "\ub0ae\uc740 \uac00\uaca9\uc21c", "tooltip", "", "default", false));
            orders.add(Api.obj("id", "price_desc", "name", "\ub192\uc740 \uac00\uaca9\uc21c", "tooltip", "", "default", false));
            return Api.obj("filters", filters, "orders", orders);
        });
        // Whether a product may get a pigment review: any product of the catalogue may.
        server.route("GET", "products/{product_id}/pigment-review/validation", r -> {
            if (store.find("products", r.intVar("product_id")) == null) throw new LocalServer.ApiError(404, "No such product");
            return new JsonObject();
        });
    }

    private static JsonObject chip(String key, String value, String label, JsonArray children) {
        return Api.obj("key", key, "value", value, "label", label, "type", "TRIGGER", "isChecked", false, "isInclude", true, "children", children);
    }

    private String text(JsonObject p) {
        JsonObject brand = api.brandView(Store.intOf(p, "brandId"));
        return (Store.strOf(p, "name") + " " + (brand == null ? "" : Store.strOf(brand, "name"))).toLowerCase(Locale.ROOT);
    }

    private static void addTrend(JsonArray groups, String classification, List<String> keywords) {
        if (keywords.isEmpty()) return;
        JsonArray a = new JsonArray();
        for (int i = 0; i < keywords.size() && i < 10; i++) a.add(Api.obj("rank", i + 1, "name", keywords.get(i)));
        groups.add(Api.obj("classification", classification, "keywords", a));
    }
}
