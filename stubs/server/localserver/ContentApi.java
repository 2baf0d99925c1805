/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * More endpoints of app.api.ApiService: awards, ingredients and their themes, product extras
 * (topics, similar products, sub-products, compare, requests), shopping lists and points,
 * editors' contents, support options and the user's extras. Answers come from the store.
 */
package localserver;

import static localserver.Api.obj;
import static localserver.Api.raw;
import static localserver.Api.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import localserver.LocalServer.ApiError;
import localserver.LocalServer.Handler;

final class ContentApi {
    /** The points that a point treasure holds. */
    static final int TREASURE_POINT = 10;

    private final LocalServer server;
    private final Store store;
    private final Api api;

    ContentApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsBoolean();
    }

    private Set<Integer> ingredientIds(JsonObject p) {
        Set<Integer> ids = new HashSet<>();
        if (p.has("ingredientIds")) for (JsonElement e : p.getAsJsonArray("ingredientIds")) ids.add(e.getAsInt());
        return ids;
    }

    /** Products ordered by how many ingredients they share with the given one (Jaccard index). */
    private JsonArray similarProducts(JsonObject base, int limit) {
        Set<Integer> mine = ingredientIds(base);
        Map<JsonObject, Double> scores = new LinkedHashMap<>();
        for (JsonObject p : store.all("products")) {
            if (p == base) continue;
            Set<Integer> both = new HashSet<>(mine);
            both.retainAll(ingredientIds(p));
            Set<Integer> any = new HashSet<>(mine);
            any.addAll(ingredientIds(p));
            if (!both.isEmpty()) scores.put(p, (double) both.size() / any.size());
        }
        JsonArray a = new JsonArray();
        scores.entrySet().stream().sorted(Map.Entry.<JsonObject, Double>comparingByValue().reversed()).limit(limit).forEach(e -> {
            JsonObject v = api.productView(e.getKey());
            v.addProperty("similarity", Math.round(e.getValue() * 100));
            a.add(v);
        });
        return a;
    }

    /** The award's winners: the top three of each of its rankings. */
    private List<JsonObject> winners(JsonObject award) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : award.getAsJsonArray("rankingIds")) {
            JsonObject ranking = store.find("rankings", id.getAsInt());
            if (ranking == null) continue;
            JsonObject details = api.rankingDetails(ranking, 0, 3, null);
            for (JsonElement item : details.getAsJsonArray("items")) {
                JsonObject w = item.getAsJsonObject().deepCopy();
                w.addProperty("awardId", Store.intOf(award, "id"));
                w.addProperty("year", Store.intOf(award, "year"));
                w.addProperty("categoryName", Store.strOf(ranking, "name"));
                JsonObject category = store.find("categories", Store.intOf(ranking, "categoryId"));
                w.addProperty("categoryCode", category == null ? "" : Store.strOf(category, "code"));
                out.add(w);
            }
        }
        return out;
    }

    private JsonObject award(Request r, String var) {
        JsonObject a = store.find("awards", r.intVar(var));
        if (a == null) throw new ApiError(404, "No such award");
        return a;
    }

    private JsonArray awardCategories(JsonObject award) {
        JsonArray a = new JsonArray();
        for (JsonElement id : award.getAsJsonArray("rankingIds")) {
            JsonObject ranking = store.find("rankings", id.getAsInt());
            JsonObject c = ranking == null ? null : store.find("categories", Store.intOf(ranking, "categoryId"));
            if (c != null) a.add(c);
        }
        return a;
    }

    /** Topics of a product's reviews: the words of the good (or bad) texts, most frequent first. */
    private JsonArray topics(Request r) {
        JsonObject p = api.product(r, r.var("product_id"));
        boolean positive = !"false".equalsIgnoreCase(r.param("is_positive"));
        String skin = r.param("skin_type");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject rv : store.where("reviews", o -> Store.matches(o, "productId", Store.intOf(p, "id"))
                && (skin == null || skin.isBlank() || Store.strOf(o, "skinType").equals(skin)))) {
            String text = Store.strOf(rv, positive ? "goodText" : "badText").toLowerCase(Locale.ROOT);
            for (String word : text.split("[^\\p{L}\\p{N}]+")) if (word.length() > 2) counts.merge(word, 1, Integer::sum);
        }
        JsonArray a = new JsonArray();
        counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(r.intParam("limit", 10))
                .forEach(e -> a.add(obj("name", e.getKey(), "reviewCount", e.getValue(), "isPositive", positive)));
        return a;
    }

    /** A body-driven ingredient search: the body's filters become the text search's parameters. */
    private List<JsonObject> searchByBody(Request r) {
        JsonObject b = r.bodyObject();
        String[][] names = {{"includedIngredients", "included_ingredients"}, {"includedIngredientIds", "included_ingredients"},
                {"excludedIngredients", "excluded_ingredients"}, {"excludedIngredientIds", "excluded_ingredients"},
                {"query", "query"}, {"categoryCode", "selectedCategoryCode"}, {"selectedCategoryCode", "selectedCategoryCode"},
                {"orderType", "orderType"}, {"includedIngredientsOperator", "included_ingredients_operator"},
                {"included_ingredients", "included_ingredients"}, {"excluded_ingredients", "excluded_ingredients"}};
        for (String[] n : names) {
            if (!b.has(n[0]) || b.get(n[0]).isJsonNull()) continue;
            JsonElement v = b.get(n[0]);
            List<String> values = new ArrayList<>();
            if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) values.add(x.isJsonPrimitive() ? x.getAsString() : String.valueOf(Store.intOf(x.getAsJsonObject(), "id")));
            else values.add(v.getAsString());
            r.params.computeIfAbsent(n[1], k -> new ArrayList<>()).addAll(values);
        }
        return api.searchProducts(r);
    }

    private JsonArray categoriesOf(List<JsonObject> rows) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : rows) counts.merge(Store.intOf(p, "categoryId"), 1, Integer::sum);
        JsonArray a = new JsonArray();
        counts.forEach((id, n) -> {
            JsonObject c = store.find("categories", id);
            if (c != null) {
                JsonObject v = c.deepCopy();
                v.addProperty("productCount", n);
                a.add(v);
            }
        });
        return a;
    }

    private int addPoints(JsonObject user, int point, String title) {
        user.addProperty("point", Store.intOf(user, "point") + point);
        store.insert("pointLogs", obj("userId", Store.intOf(user, "id"), "point", point, "title", title));
        return Store.intOf(user, "point");
    }

    private JsonObject content(Request r, String var) {
        JsonObject c = store.find("contents", r.intVar(var));
        if (c == null) throw new ApiError(404, "No such content");
        return c;
    }

    private JsonObject contentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        int id = Store.intOf(c, "id");
        v.add("editor", store.find("editors", Store.intOf(c, "editorId")));
        JsonArray products = new JsonArray();
        for (JsonElement pid : c.getAsJsonArray("productIds")) {
            JsonObject p = store.find("products", pid.getAsInt());
            if (p != null) products.add(api.productView(p));
        }
        v.add("products", products);
        v.addProperty("likeCount", store.where("contentLikes", o -> Store.matches(o, "contentId", id)).size());
        v.addProperty("commentCount", store.where("contentComments", o -> Store.matches(o, "contentId", id)).size());
        return v;
    }

    /** The content's editor as the reader sees it: whether they subscribe to the editor. */
    private JsonObject withSubscription(Request r, JsonObject view) {
        Integer viewer = api.viewer(r);
        if (view.get("editor") != null && view.get("editor").isJsonObject()) {
            JsonObject editor = view.getAsJsonObject("editor").deepCopy();
            int id = Store.intOf(editor, "id");
            editor.addProperty("isSubscribed", viewer != null && store.first("editorSubscriptions", o -> Store.matches(o, "userId", viewer) && Store.matches(o, "editorId", id)) != null);
            view.add("editor", editor);
        }
        return view;
    }

    private JsonObject mark(Request r, String table, boolean on) {
        api.toggle(r, table, "contentId", Store.intOf(content(r, "beautyon_id"), "id"), on);
        return null;
    }

    private JsonObject marked(Request r, String table, String name) {
        int id = Store.intOf(content(r, "beautyon_id"), "id");
        Integer viewer = api.viewer(r);
        boolean mine = viewer != null && store.first(table, o -> Store.matches(o, "contentId", id) && Store.matches(o, "userId", viewer)) != null;
        return obj(name, mine, "count", store.where(table, o -> Store.matches(o, "contentId", id)).size());
    }

    private JsonObject saleGoodsFilter(Request r, List<JsonObject> rows) {
        String code = r.param("category_code");
        Set<Integer> cats = code == null || code.isBlank() ? null : api.categoryCodeTree(code);
        rows.removeIf(p -> !p.has("goodsId") || p.get("goodsId").isJsonNull() || (cats != null && !cats.contains(Store.intOf(p, "categoryId"))));
        if (r.boolParam("is_discounted")) rows.removeIf(p -> Store.intOf(p, "salePrice") >= Store.intOf(p, "price"));
        Integer attribute = r.intOrNull("product_attribute_id");
        if (attribute != null) rows.removeIf(p -> store.first("productAttributeLinks", l -> Store.matches(l, "productId", Store.intOf(p, "id")) && Store.matches(l, "attributeId", attribute)) == null);
        api.sortProducts(rows, r.param("sort"));
        return null;
    }

    void register() {
        registerAwards();
        registerIngredients();
        registerProducts();
        registerShopAndPoints();
        registerContents();
        registerSupport();
    }

    private void registerAwards() {
        server.route("GET", "awards/years", r -> {
            boolean legacy = r.boolParam("has_legacy");
            JsonArray a = new JsonArray();
            store.where("awards", o -> legacy || !flag(o, "isLegacy")).forEach(o -> a.add(obj("awardId", Store.intOf(o, "id"), "year", Store.intOf(o, "year"), "isLegacy", flag(o, "isLegacy"))));
            return a;
        });
        server.route("GET", "award/list", r -> Store.array(store.all("awards")));
        Handler home = r -> {
            JsonObject a = award(r, r.vars.containsKey("award_id") ? "award_id" : "award_home_id").deepCopy();
            JsonArray w = new JsonArray();
            winners(a).forEach(w::add);
            a.add("categories", awardCategories(a));
            a.add("winners", w);
            return a;
        };
        server.route("GET", "awards/{award_home_id}", home);
        server.route("GET", "awards/{award_id}/home", home);
        server.route("GET", "awards/{award_id}/products", r -> {
            String name = r.param("category_full_name");
            return Store.array(winners(award(r, "award_id")).stream()
                    .filter(w -> name == null || name.isBlank() || name.contains(Store.strOf(w, "categoryName"))).collect(Collectors.toList()));
        });
        server.route("GET", "award/{award_id}/categories", r -> awardCategories(award(r, "award_id")));
        server.route("GET", "award/{award_id}/products", r -> {
            String code = r.param("category_code");
            List<JsonObject> rows = winners(award(r, "award_id")).stream()
                    .filter(w -> code == null || code.isBlank() || Store.strOf(w, "categoryCode").equals(code)).collect(Collectors.toList());
            JsonObject award = award(r, "award_id");
            return obj("categoryCode", code, "products", Store.array(rows), "totalCount", rows.size(),
                    "summary", obj("title", Store.strOf(award, "title"), "year", Store.intOf(award, "year")));
        });
        server.route("GET", "products/awards", r -> {
            Set<String> ids = new HashSet<>(r.list("product_ids"));
            boolean legacy = r.boolParam("has_legacy");
            JsonArray a = new JsonArray();
            for (JsonObject award : store.where("awards", o -> legacy || !flag(o, "isLegacy"))) {
                for (JsonObject w : winners(award)) {
                    int pid = Store.intOf(w.getAsJsonObject("product"), "id");
                    if (ids.contains(String.valueOf(pid))) a.add(obj("productId", pid, "awardId", Store.intOf(award, "id"), "year", Store.intOf(award, "year"),
                            "rank", Store.intOf(w, "rank"), "categoryName", Store.strOf(w, "categoryName")));
                }
            }
            return a;
        });
    }

    private void registerIngredients() {
        server.route("GET", "ingredients", r -> {
            String group = r.param("group_type");
            return Store.array(store.where("ingredients", i -> group == null || group.isBlank() || i.getAsJsonArray("purposes").toString().contains("\"" + group + "\"")));
        });
        server.route("GET", "ingredients/dictionary", r -> {
            List<JsonObject> rows = store.all("ingredients");
            rows.sort(Comparator.comparing(i -> Store.strOf(i, "name")));
            JsonArray a = new JsonArray();
            rows.forEach(i -> {
                JsonObject v = i.deepCopy();
                v.addProperty("initial", Store.strOf(i, "name").substring(0, 1).toUpperCase(Locale.ROOT));
                a.add(v);
            });
            return a;
        });
        server.route("GET", "ingredients/themes/{theme_id}", r -> {
            JsonObject t = store.find("ingredientThemes", r.intVar("theme_id"));
            if (t == null) throw new ApiError(404, "No such theme");
            Set<Integer> ids = new HashSet<>();
            t.getAsJsonArray("ingredientIds").forEach(e -> ids.add(e.getAsInt()));
            JsonObject v = t.deepCopy();
            v.add("ingredients", Store.array(store.where("ingredients", i -> ids.contains(Store.intOf(i, "id")))));
            v.add("products", api.products(store.where("products", p -> ingredientIds(p).stream().anyMatch(ids::contains))));
            return v;
        });
        server.route("POST", "ingredients/aliases/ingredient-names", r -> {
            JsonObject b = r.bodyObject();
            JsonArray found = new JsonArray();
            JsonArray unknown = new JsonArray();
            JsonElement names = b.has("names") ? b.get("names") : b.has("ingredientNames") ? b.get("ingredientNames") : new JsonArray();
            for (JsonElement n : names.isJsonArray() ? names.getAsJsonArray() : JsonParser.parseString("[\"" + names.getAsString() + "\"]").getAsJsonArray()) {
                String name = n.getAsString().trim();
                JsonObject i = store.first("ingredients", o -> Store.strOf(o, "name").equalsIgnoreCase(name) || Store.strOf(o, "nameEn").equalsIgnoreCase(name));
                if (i != null) found.add(i);
                else unknown.add(name);
            }
            return obj("ingredients", found, "unknownNames", unknown);
        });
        server.route("GET", "users/me/history/ingredients", r -> {
            int me = api.meId(r);
            List<JsonObject> rows = store.where("ingredientHistory", o -> Store.matches(o, "userId", me));
            java.util.Collections.reverse(rows);
            JsonArray a = new JsonArray();
            for (JsonObject h : rows) {
                JsonObject i = store.find("ingredients", Store.intOf(h, "ingredientId"));
                if (i != null) a.add(i);
            }
            return a;
        });
        server.route("POST", "users/me/history/ingredients", r -> {
            int me = api.meId(r);
            for (int id : api.bodyIds(r, "ingredientIds", "ingredientId", "ingredients")) {
                store.remove("ingredientHistory", o -> Store.matches(o, "userId", me) && Store.matches(o, "ingredientId", id));
                store.insert("ingredientHistory", obj("userId", me, "ingredientId", id));
            }
            return raw(new JsonObject());
        });
        server.route("GET", "users/me/favorite/ingredient-folders", r -> {
            int me = api.meId(r);
            JsonArray a = new JsonArray();
            for (JsonObject f : store.where("ingredientFolders", o -> Store.matches(o, "userId", me))) {
                JsonObject v = f.deepCopy();
                List<JsonObject> items = store.where("folderIngredients", o -> Store.matches(o, "folderId", Store.intOf(f, "id")));
                if (r.boolParam("needs_count")) v.addProperty("ingredientCount", items.size());
                if (r.boolParam("needs_ingredients")) v.add("ingredients", Store.array(items.stream().map(o -> store.find("ingredients", Store.intOf(o, "ingredientId"))).filter(java.util.Objects::nonNull).toList()));
                a.add(v);
            }
            return a;
        });
        server.route("GET", "users/me/favorite/ingredient-folders/{folder_id}/ingredients", r -> {
            int me = api.meId(r);
            JsonObject f = store.find("ingredientFolders", r.intVar("folder_id"));
            if (f == null || !Store.matches(f, "userId", me)) throw new ApiError(404, "No such folder");
            return Store.array(store.where("folderIngredients", o -> Store.matches(o, "folderId", Store.intOf(f, "id"))));
        });
        server.route("POST", "search/products/by-ingredients", r -> {
            List<JsonObject> rows = searchByBody(r);
            JsonObject b = r.bodyObject();
            int limit = b.has("limit") ? Store.intOf(b, "limit") : 20;
            int page = Math.max(1, b.has("page") ? Store.intOf(b, "page") : 1);
            List<JsonObject> items = slice(rows, (page - 1) * limit, limit);
            return raw(api.searchPage(rows, items, (page - 1) * limit, page * limit < rows.size() ? page + 1 : 0));
        });
        server.route("POST", "search/products/by-ingredients/count", r -> obj("count", searchByBody(r).size()));
        server.route("POST", "product-categories/by-ingredients", r -> categoriesOf(searchByBody(r)));
        server.route("GET", "product-categories", r -> {
            r.params.put("included_ingredients", r.list("included_ingredient_ids_filter"));
            r.params.put("excluded_ingredients", r.list("excluded_ingredient_ids_filter"));
            if (r.param("brand") != null) r.params.put("brand", r.list("brand"));
            return categoriesOf(api.searchProducts(r));
        });
    }

    private void registerProducts() {
        server.route("GET", "products/{product_id}/sub-products", r -> {
            int id = Store.intOf(api.product(r, r.var("product_id")), "id");
            return Store.array(store.where("subProducts", o -> Store.matches(o, "productId", id)));
        });
        server.route("GET", "products/{product_id}/product-topics", r -> topics(r));
        server.route("GET", "products/{product_id}/product-topic-details", r -> topics(r));
        server.route("GET", "products/{product_id}/ingredient-similar-products", r -> {
            JsonObject p = api.product(r, r.var("product_id"));
            return obj("product", api.productView(p), "products", similarProducts(p, 10));
        });
        server.route("GET", "products/similar-ingredient", r -> {
            JsonObject p = api.product(r, r.param("product_id") != null ? r.param("product_id") : String.valueOf(r.param("encrypted_product_id")));
            return obj("product", api.productView(p), "similarProducts", similarProducts(p, 10));
        });
        server.route("GET", "products/similar-ingredient-hints", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : store.all("products")) {
                JsonArray similar = similarProducts(p, 1);
                if (similar.size() > 0) a.add(obj("product", api.productView(p), "similarProduct", similar.get(0)));
            }
            return a;
        });
        server.route("GET", "products/compare", r -> {
            JsonElement asked = JsonParser.parseString(String.valueOf(r.param("product_json")));
            JsonArray a = new JsonArray();
            JsonArray list = asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray();
            if (!asked.isJsonArray()) api.ids(asked).forEach(list::add);
            for (JsonElement one : list) {
                List<Integer> ids = api.ids(one);
                JsonObject p = ids.isEmpty() ? null : store.find("products", ids.get(0));
                if (p != null) {
                    JsonObject v = api.productView(p);
                    v.add("ingredients", Store.array(api.ingredientsOf(p)));
                    if (one.isJsonObject() && one.getAsJsonObject().has("subProductId")) v.add("subProductId", one.getAsJsonObject().get("subProductId"));
                    a.add(v);
                }
            }
            return raw(a);
        });
        server.route("GET", "products/foods/compare", r -> {
            JsonArray a = new JsonArray();
            for (String id : r.list("id")) {
                JsonObject p = store.find("products", Integer.parseInt(id));
                if (p != null) a.add(api.productView(p));
            }
            return a;
        });
        server.route("GET", "products/{product_id}/food-material-functional-info", r -> {
            JsonObject p = api.product(r, r.var("product_id"));
            return p.has("foodMaterials") ? p.get("foodMaterials") : new JsonArray();
        });
        server.route("POST", "products/{product_id}/convert", r -> {
            JsonObject p = api.product(r, r.var("product_id"));
            return obj("productId", Store.intOf(p, "id"), "encryptedId", Store.strOf(p, "encryptedId"));
        });
        // Advertised products come from an ad service that is not rebuilt: there are none.
        server.route("GET", "products/{encrypted_product_id}/ad-product-recommend", r -> raw(obj("testType", r.param("testType"), "products", new JsonArray())));
        server.route("GET", "rankings/{ranking_id}/ad-product", r -> new JsonArray());
        Handler request = r -> {
            JsonObject q = r.bodyObject().deepCopy();
            q.addProperty("userId", api.meId(r));
            q.addProperty("path", r.path);
            q.addProperty("status", "received");
            store.insert("productRequests", q);
            return null;
        };
        server.route("POST", "products/{product_id}/corrections", request);
        server.route("POST", "products/product-request-update", request);
        server.route("POST", "products/product-request-validate", r -> {
            String name = String.valueOf(r.field("productName") != null ? r.field("productName") : r.field("name")).toLowerCase(Locale.ROOT);
            JsonObject existing = store.first("products", p -> Store.strOf(p, "name").toLowerCase(Locale.ROOT).equals(name));
            return obj("isValid", existing == null, "product", existing == null ? null : api.productView(existing));
        });
        server.route("GET", "users/me/requests/products", r -> {
            int me = api.meId(r);
            return Store.array(store.where("productRequests", o -> Store.matches(o, "userId", me)));
        });
        server.route("GET", "reviews/guide", r -> {
            JsonObject p = api.product(r, String.valueOf(r.param("encrypted_product_id")));
            return obj("product", api.productView(p), "minTextLength", 20, "point", 100,
                    "guide", "Tell what was good and what was not about " + Store.strOf(p, "name") + ".");
        });
        // The filter values that the matching reviews offer, by filter name.
        server.route("GET", "search/reviews/filters", r -> {
            String q = String.valueOf(r.param("query")).toLowerCase(Locale.ROOT);
            Map<String, java.util.Set<String>> values = new LinkedHashMap<>();
            for (JsonObject rv : store.where("reviews", o -> (Store.strOf(o, "goodText") + " " + Store.strOf(o, "badText")).toLowerCase(Locale.ROOT).contains(q))) {
                values.computeIfAbsent("skin_type", k -> new java.util.TreeSet<>()).add(Store.strOf(rv, "skinType"));
                values.computeIfAbsent("rating", k -> new java.util.TreeSet<>()).add(String.valueOf(Store.intOf(rv, "rating")));
            }
            JsonObject filters = new JsonObject();
            values.forEach((k, v) -> {
                JsonArray a = new JsonArray();
                v.stream().filter(x -> !x.isEmpty()).forEach(a::add);
                filters.add(k, a);
            });
            return obj("filter_group", obj("filters", filters));
        });
        Handler attributes = r -> {
            Set<Integer> cats = api.categoryTree(r.intVar("category_id"));
            return Store.array(store.where("productAttributes", o -> cats.contains(Store.intOf(o, "categoryId"))
                    && (!r.boolParam("is_visible") || flag(o, "isVisible"))));
        };
        server.route("GET", "common/categories/{category_id}/product-attributes", attributes);
        server.route("GET", "sale_goods/categories/{category_id}/product-attributes", attributes);
        Handler topicList = r -> {
            Integer cat = r.intOrNull("category_id");
            Set<Integer> cats = cat == null ? null : api.categoryTree(cat);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject rv : store.all("reviews")) {
                JsonObject p = store.find("products", Store.intOf(rv, "productId"));
                if (p == null || (cats != null && !cats.contains(Store.intOf(p, "categoryId")))) continue;
                for (String w : Store.strOf(rv, "goodText").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.length() > 2) counts.merge(w, 1, Integer::sum);
            }
            JsonArray a = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .skip(r.intParam("offset", 0)).limit(r.intParam("limit", 10))
                    .forEach(e -> a.add(obj("name", e.getKey(), "reviewCount", e.getValue())));
            return a;
        };
        server.route("GET", "review-topic/review-topic-filters", topicList);
        server.route("GET", "review-topic/review-topic-sets", topicList);
    }

    private void registerShopAndPoints() {
        server.route("GET", "sale_goods", r -> {
            List<JsonObject> rows = store.all("products");
            saleGoodsFilter(r, rows);
            return raw(api.products(slice(rows, r.intParam("current_item_count", 0), r.intParam("limit", 20))));
        });
        server.route("GET", "sale_goods/categories", r -> {
            List<JsonObject> goods = store.where("products", p -> p.has("goodsId") && !p.get("goodsId").isJsonNull());
            return raw(obj("categories", categoriesOf(goods)));
        });
        // Expected points (1% of the sale price): prodIds answer under their own id, prodOpnIds
        // (options) also name the entry they are expected for in expectedPoint.
        server.route("GET", "commerce/points/expected", r -> {
            JsonArray a = new JsonArray();
            for (String key : new String[]{"prodIds", "prodOpnIds"}) {
                for (String id : r.list(key)) {
                    if (!id.matches("\\d+")) continue;
                    int n = Integer.parseInt(id);
                    JsonObject p = store.first("products", o -> Store.matches(o, "goodsId", n) || Store.matches(o, "id", n));
                    int point = p == null ? 0 : Store.intOf(p, "salePrice") / 100;
                    a.add(key.equals("prodIds") ? obj("id", n, "point", point) : obj("id", n, "point", point, "expectedPoint", n));
                }
            }
            return a;
        });
        // The products a goods is sold with: a set's products, else the goods' own product. The
        // app may name the goods by its product id too.
        server.route("GET", "commerce/goods/{goods_id}/products", r -> {
            int key = r.intVar("goods_id");
            JsonObject p = api.goodsProduct(key);
            if (p == null) p = store.find("products", key);
            if (p == null || !p.has("goodsId") || p.get("goodsId").isJsonNull()) throw new ApiError(404, "No such goods");
            int goodsId = p.get("goodsId").getAsInt();
            JsonObject set = store.first("goodsSets", o -> Store.matches(o, "goodsId", goodsId));
            List<Integer> ids = set == null ? List.of(Store.intOf(p, "id")) : api.ids(set.get("productIds"));
            JsonArray a = new JsonArray();
            for (int id : ids) {
                JsonObject member = store.find("products", id);
                if (member != null) a.add(obj("summary", api.summary(member)));
            }
            return a;
        });
        server.route("GET", "commerce/sample-goods", r -> {
            String code = String.valueOf(r.param("categoryCode"));
            JsonObject sample = store.first("sampleGoods", o -> Store.strOf(o, "categoryCode").equals(code));
            if (sample == null) return null;
            JsonObject p = api.goodsProduct(Store.intOf(sample, "goodsId"));
            return obj("category", obj("code", code), "goodsId", Store.intOf(sample, "goodsId"), "product", p == null ? null : api.summary(p));
        });
        server.route("GET", "users/me/stats/review-points", r -> {
            int me = api.meId(r);
            List<JsonObject> logs = store.where("pointLogs", o -> Store.matches(o, "userId", me));
            java.util.Collections.reverse(logs);
            int offset = r.intParam("offset", 0);
            List<JsonObject> page = slice(logs, offset, r.intParam("limit", 20));
            return r.boolParam("withTotalCount") ? Api.withMeta(Store.array(page), Api.pageMeta(logs.size(), offset, page.size())) : Store.array(page);
        });
        server.route("POST", "users/{user_id}/point", r -> {
            JsonObject u = api.me(r);
            int total = store.where("pointLogs", o -> Store.matches(o, "userId", Store.intOf(u, "id"))).stream().mapToInt(o -> Store.intOf(o, "point")).sum();
            return raw(obj("point", Store.intOf(u, "point"), "totalPoint", total));
        });
        server.route("GET", "benefits/points", r -> {
            Integer viewer = api.viewer(r);
            JsonArray a = new JsonArray();
            for (JsonObject preset : slice(store.all("pointPresets"), r.intParam("offset", 0), r.intParam("limit", 20))) {
                JsonObject v = preset.deepCopy();
                v.addProperty("isSaved", viewer != null && store.first("pointLogs", o -> Store.matches(o, "userId", viewer) && Store.matches(o, "presetId", Store.intOf(preset, "id"))) != null);
                a.add(v);
            }
            return a;
        });
        server.route("POST", "common/point-preset/{point_preset_id}/save-point", r -> {
            JsonObject u = api.me(r);
            int presetId = r.intVar("point_preset_id");
            JsonObject preset = store.find("pointPresets", presetId);
            if (preset == null) throw new ApiError(404, "No such point preset");
            if (store.first("pointLogs", o -> Store.matches(o, "userId", Store.intOf(u, "id")) && Store.matches(o, "presetId", presetId)) != null) throw new ApiError(409, "Already saved");
            addPoints(u, Store.intOf(preset, "point"), Store.strOf(preset, "title"));
            store.table("pointLogs").get(store.table("pointLogs").size() - 1).addProperty("presetId", presetId);
            return obj("id", presetId, "point", Store.intOf(preset, "point"), "totalPoint", Store.intOf(u, "point"));
        });
        server.route("POST", "point-treasures/check", r -> {
            int me = api.meId(r);
            String key = String.valueOf(r.field("treasureId") != null ? r.field("treasureId") : r.field("code"));
            boolean found = store.first("treasures", o -> Store.matches(o, "userId", me) && Store.strOf(o, "key").equals(key)) != null;
            return obj("isAvailable", !found, "isFound", found, "point", TREASURE_POINT);
        });
        server.route("POST", "point-treasures", r -> {
            JsonObject u = api.me(r);
            int me = Store.intOf(u, "id");
            String key = String.valueOf(r.field("treasureId") != null ? r.field("treasureId") : r.field("code"));
            if (store.first("treasures", o -> Store.matches(o, "userId", me) && Store.strOf(o, "key").equals(key)) != null) throw new ApiError(409, "Already found");
            store.insert("treasures", obj("userId", me, "key", key));
            return obj("point", TREASURE_POINT, "totalPoint", addPoints(u, TREASURE_POINT, "Point treasure"));
        });
        server.route("GET", "users/me/history/order-goods/products", r -> {
            int me = api.meId(r);
            Set<Integer> reviewed = store.where("reviews", o -> Store.matches(o, "userId", me)).stream().map(o -> Store.intOf(o, "productId")).collect(Collectors.toSet());
            Set<Integer> bought = new HashSet<>();
            for (JsonObject o : store.where("orders", x -> Store.matches(x, "userId", me))) {
                for (JsonElement line : o.getAsJsonArray("lines")) bought.add(Store.intOf(line.getAsJsonObject(), "productId"));
            }
            String isReviewed = r.param("is_reviewed");
            return api.products(store.where("products", p -> bought.contains(Store.intOf(p, "id"))
                    && (isReviewed == null || Boolean.parseBoolean(isReviewed) == reviewed.contains(Store.intOf(p, "id")))));
        });
        server.route("GET", "ad/event/today-announce/target-date", r -> obj("targetDate", nextAnnounceDate()));
        server.route("GET", "ad/event/today-announce/count", r -> {
            String date = nextAnnounceDate();
            return obj("targetDate", date, "count", store.where("events", e -> Store.strOf(e, "endDate").equals(date)).size());
        });
        server.route("GET", "ad/event/today-announce/status", r -> {
            String date = nextAnnounceDate();
            Integer viewer = api.viewer(r);
            long applied = viewer == null ? 0 : store.where("events", e -> Store.strOf(e, "endDate").equals(date)).stream()
                    .filter(e -> store.first("applications", a -> Store.matches(a, "eventId", Store.intOf(e, "id")) && Store.matches(a, "userId", viewer)) != null).count();
            // The member's announced results (their applications to ended events): won, lost, and lost more than once.
            List<JsonObject> announced = viewer == null ? List.of() : store.where("applications", a -> Store.matches(a, "userId", viewer)
                    && store.find("events", Store.intOf(a, "eventId")) != null && !EventsApi.isOpen(store.find("events", Store.intOf(a, "eventId"))));
            long lost = announced.stream().filter(a -> !a.has("isWon") || !a.get("isWon").getAsBoolean()).count();
            return obj("targetDate", date, "appliedCount", applied, "isApplied", applied > 0,
                    "isWon", lost < announced.size(), "isLost", lost > 0, "isLoseRepeated", lost > 1);
        });
        server.route("POST", "ad/event/event-logs/view", r -> {
            JsonObject log = r.bodyObject().deepCopy();
            log.add("userId", api.viewer(r) == null ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(api.viewer(r)));
            store.insert("eventViewLogs", log);
            return null;
        });
    }

    /** The first event end date from today on: the day whose winners are announced next. */
    private String nextAnnounceDate() {
        String today = LocalDate.now().toString();
        return store.all("events").stream().map(e -> Store.strOf(e, "endDate")).filter(d -> d.compareTo(today) >= 0).sorted().findFirst().orElse(null);
    }

    private void registerContents() {
        server.route("GET", "hwahaeplus/contents", r -> {
            Integer theme = r.intOrNull("themeIndex");
            Integer editor = r.intOrNull("editorIndex");
            List<JsonObject> rows = store.where("contents", c -> (theme == null || theme == 0 || Store.matches(c, "themeId", theme))
                    && (editor == null || editor == 0 || Store.matches(c, "editorId", editor)));
            JsonArray a = new JsonArray();
            slice(rows, r.intParam("currentItemCount", 0), 20).forEach(c -> a.add(contentView(c)));
            return raw(a);
        });
        server.route("GET", "hwahaeplus/contents/{content_index}", r -> raw(withSubscription(r, contentView(content(r, "content_index")))));
        server.route("GET", "hwahaeplus/collections", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject editor : store.all("editors")) {
                JsonArray contents = new JsonArray();
                store.where("contents", c -> Store.matches(c, "editorId", Store.intOf(editor, "id"))).forEach(c -> contents.add(contentView(c)));
                a.add(obj("editor", editor, "contents", contents));
            }
            return raw(obj("collections", a));
        });
        server.route("GET", "contents/hwahaeplus/banners", r -> {
            JsonArray a = new JsonArray();
            store.all("contents").forEach(c -> a.add(obj("id", Store.intOf(c, "id"), "title", Store.strOf(c, "title"), "imageUrl", Store.strOf(c, "imageUrl"),
                    "link", "valrazo://contents/" + Store.intOf(c, "id"))));
            return raw(a);
        });
        server.route("GET", "users/{user_id}/subscribing/editors", r -> {
            int me = api.meId(r);
            JsonArray a = new JsonArray();
            store.where("editorSubscriptions", o -> Store.matches(o, "userId", me)).forEach(s -> a.add(store.find("editors", Store.intOf(s, "editorId"))));
            return raw(a);
        });
        server.route("POST", "hwahaeplus/editors/{editor_index}/subscribe", r -> {
            int me = api.meId(r);
            int editor = r.intVar("editor_index");
            if (store.find("editors", editor) == null) throw new ApiError(404, "No such editor");
            boolean on = !"false".equalsIgnoreCase(String.valueOf(r.field("isSubscribe") != null ? r.field("isSubscribe") : r.field("subscribe")));
            store.remove("editorSubscriptions", o -> Store.matches(o, "userId", me) && Store.matches(o, "editorId", editor));
            if (on) store.insert("editorSubscriptions", obj("userId", me, "editorId", editor));
            return raw(obj("isSuccess", true, "result", on));
        });
        server.route("GET", "beautyon/{beautyon_id}/like", r -> marked(r, "contentLikes", "isLiked"));
        server.route("POST", "beautyon/{beautyon_id}/like", r -> mark(r, "contentLikes", true));
        server.route("DELETE", "beautyon/{beautyon_id}/like", r -> mark(r, "contentLikes", false));
        server.route("GET", "beautyon/{beautyon_id}/scrap", r -> marked(r, "contentScraps", "isScrapped"));
        server.route("POST", "beautyon/{beautyon_id}/scrap", r -> mark(r, "contentScraps", true));
        server.route("DELETE", "beautyon/{beautyon_id}/scrap", r -> mark(r, "contentScraps", false));
        server.route("POST", "beautyon/{beautyon_id}/read", r -> {
            JsonObject c = content(r, "beautyon_id");
            c.addProperty("readCount", Store.intOf(c, "readCount") + 1);
            return null;
        });
        server.route("GET", "users/me/scrap/beautyon", r -> {
            int me = api.meId(r);
            JsonArray a = new JsonArray();
            for (JsonObject s : store.where("contentScraps", o -> Store.matches(o, "userId", me))) {
                JsonObject c = store.find("contents", Store.intOf(s, "contentId"));
                if (c != null) a.add(contentView(c));
            }
            return a;
        });
        server.route("GET", "beautyon/{id}/comments", r -> api.comments("contentComments", "contentId", r.intVar("id"), r.intParam("offset", 0), r.intParam("limit", 20)));
        server.route("POST", "beautyon/{id}/comments", r -> api.addComment(r, "contentComments", "contentId", Store.intOf(content(r, "id"), "id")));
        server.route("DELETE", "beautyon/{beautyon_id}/comments/{comment_id}", r -> api.removeOwn(r, "contentComments", r.intVar("comment_id")));
        server.route("POST", "beautyon/{beautyon_id}/comments/{comment_id}/report", r -> {
            JsonObject rep = r.bodyObject().deepCopy();
            rep.addProperty("userId", api.meId(r));
            rep.addProperty("path", r.path);
            store.insert("reports", rep);
            return null;
        });
    }

    private void registerSupport() {
        server.route("GET", "support/accuse-review/options", r -> Store.array(store.where("accuseOptions", o -> Store.strOf(o, "kind").equals("review"))));
        server.route("GET", "support/accuse-review-comment/options", r -> Store.array(store.where("accuseOptions", o -> Store.strOf(o, "kind").equals("comment"))));
        server.route("GET", "support/accuse-beautyon-comment/options", r -> Store.array(store.where("accuseOptions", o -> Store.strOf(o, "kind").equals("comment"))));
        server.route("GET", "support/deactivations/options", r -> Store.array(store.all("deactivationOptions")));
        server.route("GET", "questions/categories", r -> Store.array(store.all("questionCategories")));
        server.route("GET", "condition-check/notice", r -> store.settings.has("conditionNotice") ? store.settings.get("conditionNotice") : obj("isVisible", false));
        server.route("GET", "users/profile-info", r -> {
            JsonObject u = api.me(r);
            JsonArray a = new JsonArray();
            for (String field : new String[]{"nickname", "gender", "birthYear", "skinType"}) a.add(obj("title", field, "value", Store.strOf(u, field)));
            return a;
        });
        server.route("PUT", "users/me/info/photos", r -> {
            JsonObject u = api.me(r);
            JsonObject b = r.bodyObject();
            u.add("photos", b.has("photos") ? b.get("photos") : b.has("imageUrls") ? b.get("imageUrls") : b);
            return api.userView(u);
        });
        server.route("DELETE", "users/me/info/photos", r -> {
            api.me(r).remove("photos");
            return null;
        });
        // Identity verification is an outside service that is not rebuilt: nobody is verified here.
        server.route("GET", "users/me/identity/status", r -> obj("isVerified", flag(api.me(r), "isIdentityVerified")));
        server.route("GET", "users/me/identity/result", r -> obj("isVerified", flag(api.me(r), "isIdentityVerified")));
        server.route("POST", "auth/send-change-login-type-email", r -> {
            String email = String.valueOf(r.field("email"));
            JsonObject u = store.first("users", o -> Store.strOf(o, "email").equalsIgnoreCase(email));
            if (u == null) throw new ApiError(404, "No such user");
            store.insert("mails", obj("to", email, "kind", "change-login-type"));
            return obj("email", email, "registerType", Store.strOf(u, "registerType"), "isSent", true);
        });
    }
}
