/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The REST endpoints of app.api.ApiService that the app calls, answered from the store: the
 * catalogue from the seed data, and users, reviews, posts, comments, votes, favourites, history,
 * event applications and the cart from what the app has sent.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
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
import localserver.LocalServer.Raw;

/**
 * register() hands each endpoint's handler to the LocalServer by method and path, and the handlers
 * answer from the Store's named tables. Views such as productView, reviewView and eventView work
 * on a deep copy of a row and add counts and flags computed from other tables, such as likes,
 * follows or applications. Handlers for a member's own data call me or meId, which throw ApiError
 * 401 when the request's token has no user; viewer returns null instead, for pages that anyone may
 * read. Listing routes cut pages with slice and return the data with paging meta through withMeta
 * or pageMeta.
 */
final class Api {
    private final LocalServer server;
    private final Store store;

    Api(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    // ---- answers ----

    static Raw raw(JsonElement e) {
        return new Raw("application/json; charset=utf-8", LocalServer.GSON.toJson(e));
    }

    /** Data with extra meta fields (paging), unwrapped by LocalServer.envelope. */
    static JsonObject withMeta(JsonElement data, JsonObject meta) {
        JsonObject o = new JsonObject();
        o.add("@data", data);
        o.add("@meta", meta);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /**
     * For a path that the app reads both bare and wrapped (users/{id}, products/{id}): the object
     * itself with its own copy under data and a meta, so either form parses.
     */
    static Raw bareAndWrapped(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.add("data", v);
        o.add("meta", obj("code", 200, "success", true, "message", null));
        return raw(o);
    }

    static <T> List<T> slice(List<T> rows, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, rows.size()));
        int to = limit <= 0 ? rows.size() : Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** Paging meta: page_info (total_count, next_cursor) as response.Paging reads it. */
    static JsonObject pageMeta(int total, int offset, int size) {
        int next = offset + size;
        String cursor = next < total ? String.valueOf(next) : null;
        return obj("page_info", obj("total_count", total, "next_cursor", cursor, "offset", offset, "count", size),
                "pagination", obj("total", total, "count", next), "nextPage", cursor, "hasNext", next < total);
    }

    /** A page of product search results: data items {item: {info: {detail}}}, meta.nextPage. */
    JsonObject searchPage(List<JsonObject> rows, List<JsonObject> items, int offset, int nextPage) {
        JsonArray data = new JsonArray();
        for (JsonObject p : items) {
            JsonObject detail = productView(p);
            detail.add("pointId", p.get("goodsId"));
            data.add(obj("item", obj("type", "product", "info", obj("detail", detail))));
        }
        JsonObject meta = pageMeta(rows.size(), offset, items.size());
        meta.addProperty("code", 200);
        meta.addProperty("success", true);
        meta.addProperty("nextPage", nextPage);
        meta.addProperty("total_count", rows.size());
        return obj("meta", meta, "data", data, "products", products(items), "totalCount", rows.size());
    }

    /** Reviews whose texts hold the query, narrowed by the skin_type and rating filters. */
    List<JsonObject> searchReviews(Request r) {
        String q = String.valueOf(r.param("query")).toLowerCase(Locale.ROOT);
        List<String> skins = r.list("skin_type");
        List<String> ratings = r.list("rating");
        return store.where("reviews", o -> (Store.strOf(o, "goodText") + " " + Store.strOf(o, "badText")).toLowerCase(Locale.ROOT).contains(q)
                && (skins.isEmpty() || skins.contains(Store.strOf(o, "skinType")))
                && (ratings.isEmpty() || ratings.contains(String.valueOf(Store.intOf(o, "rating")))));
    }

    // ---- the signed-in user ----

    JsonObject me(Request r) {
        JsonObject u = store.userOf(r.token);
        if (u == null) throw new ApiError(401, "Sign-in required");
        return u;
    }

    int meId(Request r) {
        return Store.intOf(me(r), "id");
    }

    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        int id = Store.intOf(u, "id");
        v.addProperty("userId", String.valueOf(id));
        v.addProperty("reviewCount", store.where("reviews", o -> Store.matches(o, "userId", id)).size());
        v.addProperty("followerCount", store.where("follows", o -> Store.matches(o, "followeeId", id)).size());
        v.addProperty("followingCount", store.where("follows", o -> Store.matches(o, "userId", id)).size());
        int birthYear = Store.intOf(u, "birthYear");
        v.addProperty("isAdult", birthYear > 0 && java.time.Year.now().getValue() - birthYear >= 19);
        int reviews = v.get("reviewCount").getAsInt();
        // The grade follows the number of reviews written.
        v.addProperty("grade", reviews >= 20 ? "gold" : reviews >= 5 ? "silver" : "bronze");
        if (!v.has("skinConcerns")) v.add("skinConcerns", new JsonArray());
        // The profile image: the first photo that the member set (users/me/info/photos), else the seed's image.
        JsonArray photos = u.has("photos") && u.get("photos").isJsonArray() ? u.getAsJsonArray("photos") : new JsonArray();
        if (!v.has("profileImageUrl")) v.addProperty("profileImageUrl", photos.size() > 0 ? photos.get(0).getAsString() : Store.strOf(u, "imageUrl"));
        return v;
    }

    JsonObject writer(int userId) {
        JsonObject u = store.find("users", userId);
        return u == null ? obj("id", userId, "nickname", "")
                : obj("id", userId, "nickname", Store.strOf(u, "nickname"), "skinType", Store.strOf(u, "skinType"),
                "imageUrl", Store.strOf(u, "imageUrl"));
    }

    // ---- catalogue views ----

    JsonObject product(Request r, String key) {
        JsonObject p = null;
        try {
            p = store.find("products", Integer.parseInt(key));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) p = store.first("products", o -> Store.strOf(o, "encryptedId").equals(key));
        if (p == null) p = store.first("products", o -> Store.strOf(o, "name").equalsIgnoreCase(key));
        if (p == null) throw new ApiError(404, "No such product: " + key);
        return p;
    }

    JsonObject brandView(int id) {
        JsonObject b = store.find("brands", id);
        return b == null ? null : b.deepCopy();
    }

    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        int id = Store.intOf(p, "id");
        List<JsonObject> reviews = store.where("reviews", o -> Store.matches(o, "productId", id));
        double avg = reviews.stream().mapToInt(o -> Store.intOf(o, "rating")).average().orElse(0);
        v.addProperty("productId", id);
        v.addProperty("reviewCount", reviews.size());
        v.addProperty("rating", Math.round(avg * 100) / 100.0);
        JsonObject brand = brandView(Store.intOf(p, "brandId"));
        v.addProperty("brand", brand == null ? null : Store.strOf(brand, "name"));
        v.addProperty("combination", Store.strOf(p, "capacity"));
        JsonObject category = store.find("categories", Store.intOf(p, "categoryId"));
        v.addProperty("categoryCode", category == null ? "" : Store.strOf(category, "code"));
        v.addProperty("categoryName", category == null ? "" : Store.strOf(category, "name"));
        int price = Store.intOf(p, "price");
        int sale = Store.intOf(p, "salePrice");
        v.addProperty("discountRate", price == 0 ? 0 : (price - sale) * 100 / price);
        v.addProperty("isBuyable", p.has("goodsId") && !p.get("goodsId").isJsonNull());
        return v;
    }

    /** The product sold as the given goods, or null. */
    JsonObject goodsProduct(int goodsId) {
        return store.first("products", o -> Store.matches(o, "goodsId", goodsId));
    }

    /** A product in the short form of the product-goods pair: brand and category by name. */
    JsonObject summary(JsonObject p) {
        JsonObject brand = brandView(Store.intOf(p, "brandId"));
        JsonObject category = store.find("categories", Store.intOf(p, "categoryId"));
        return obj("productId", Store.intOf(p, "id"), "encryptedId", Store.strOf(p, "encryptedId"), "combination", Store.strOf(p, "capacity"),
                "name", Store.strOf(p, "name"), "brand", brand == null ? null : Store.strOf(brand, "name"),
                "categoryName", category == null ? null : Store.strOf(category, "name"), "imageUrl", Store.strOf(p, "imageUrl"),
                "productType", p.has("productType") ? Store.strOf(p, "productType") : "cosmetic");
    }

    /** Items that carry a product: [{product: {...}}]. */
    JsonArray productItems(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(p -> a.add(obj("product", productView(p))));
        return a;
    }

    JsonArray products(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(p -> a.add(productView(p)));
        return a;
    }

    /** Scores a product for rankings: average rating weighted by the number of reviews. */
    double score(JsonObject p) {
        JsonObject v = productView(p);
        return v.get("rating").getAsDouble() * Math.log(2 + v.get("reviewCount").getAsInt());
    }

    Set<Integer> categoryTree(int categoryId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : store.all("categories")) {
                if (!ids.contains(Store.intOf(c, "id")) && ids.contains(Store.intOf(c, "parentId"))) {
                    ids.add(Store.intOf(c, "id"));
                    grew = true;
                }
            }
        }
        return ids;
    }

    Set<Integer> categoryCodeTree(String code) {
        JsonObject c = store.first("categories", o -> Store.strOf(o, "code").equals(code));
        return c == null ? Set.of() : categoryTree(Store.intOf(c, "id"));
    }

    List<JsonObject> ingredientsOf(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("ingredientIds")) for (JsonElement e : p.getAsJsonArray("ingredientIds")) {
            JsonObject i = store.find("ingredients", e.getAsInt());
            if (i != null) out.add(i);
        }
        return out;
    }

    boolean hasIngredient(JsonObject p, String idOrName) {
        for (JsonObject i : ingredientsOf(p)) {
            if (String.valueOf(Store.intOf(i, "id")).equals(idOrName)
                    || Store.strOf(i, "name").toLowerCase(Locale.ROOT).contains(idOrName.toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** The catalogue filtered by a search request's query, category and ingredient filters. */
    List<JsonObject> searchProducts(Request r) {
        String query = r.param("query");
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (!q.isEmpty()) store.insert("searches", obj("query", q));
        String code = r.param("selectedCategoryCode");
        Set<Integer> cats = code == null || code.isBlank() ? null : categoryCodeTree(code);
        List<String> brands = new ArrayList<>(r.list("brand"));
        brands.addAll(r.list("brands"));
        List<String> included = new ArrayList<>(r.list("included_ingredients"));
        included.addAll(r.list("included_ingredient_query"));
        List<String> excluded = new ArrayList<>(r.list("excluded_ingredients"));
        excluded.addAll(r.list("excluded_ingredient_query"));
        boolean anyOf = "or".equalsIgnoreCase(r.param("included_ingredients_operator"));
        // The products that share ingredients with a product, most shared first; those of an ingredient theme.
        List<String> likeId = r.list("ingredient_similar_product_id");
        JsonObject like = likeId.isEmpty() ? null : store.find("products", Integer.parseInt(likeId.get(0)));
        List<String> themeIds = r.list("ingredient_theme_ids");
        Set<JsonObject> themed = new HashSet<>();
        for (String id : themeIds) {
            JsonObject t = store.find("ingredientThemes", Integer.parseInt(id));
            if (t != null) t.getAsJsonArray("ingredientIds").forEach(e -> { JsonObject i = store.find("ingredients", e.getAsInt()); if (i != null) themed.add(i); });
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.all("products")) {
            if (!likeId.isEmpty() && (like == null || p == like || shared(like, p) == 0)) continue;
            if (!themeIds.isEmpty() && ingredientsOf(p).stream().noneMatch(themed::contains)) continue;
            JsonObject brand = brandView(Store.intOf(p, "brandId"));
            String text = (Store.strOf(p, "name") + " " + (brand == null ? "" : Store.strOf(brand, "name"))).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !text.contains(q)) continue;
            if (cats != null && !cats.contains(Store.intOf(p, "categoryId"))) continue;
            if (!brands.isEmpty() && !brands.contains(String.valueOf(Store.intOf(p, "brandId")))) continue;
            if (!included.isEmpty()) {
                long hits = included.stream().filter(i -> hasIngredient(p, i)).count();
                if (anyOf ? hits == 0 : hits < included.size()) continue;
            }
            if (excluded.stream().anyMatch(i -> hasIngredient(p, i))) continue;
            out.add(p);
        }
        sortProducts(out, r.param("orderType") != null ? r.param("orderType") : r.param("ordering"));
        if (like != null) out.sort(Comparator.comparingInt((JsonObject p) -> shared(like, p)).reversed());
        return out;
    }

    private int shared(JsonObject a, JsonObject b) {
        List<JsonObject> both = new ArrayList<>(ingredientsOf(a));
        both.retainAll(ingredientsOf(b));
        return both.size();
    }

    void sortProducts(List<JsonObject> rows, String order) {
        String o = order == null ? "" : order.toLowerCase(Locale.ROOT);
        if (o.contains("price")) {
            Comparator<JsonObject> c = Comparator.comparingInt(p -> Store.intOf(p, "salePrice"));
            rows.sort(o.contains("desc") || o.startsWith("-") || o.contains("high") ? c.reversed() : c);
        } else if (o.contains("review")) {
            rows.sort(Comparator.comparingInt((JsonObject p) -> productView(p).get("reviewCount").getAsInt()).reversed());
        } else if (o.contains("rating") || o.contains("rank") || o.contains("popular")) {
            rows.sort(Comparator.comparingDouble(this::score).reversed());
        }
    }

    JsonObject reviewView(JsonObject review, Integer viewerId) {
        JsonObject v = review.deepCopy();
        int id = Store.intOf(review, "id");
        v.add("user", writer(Store.intOf(review, "userId")));
        JsonObject p = store.find("products", Store.intOf(review, "productId"));
        if (p != null) v.add("product", productView(p));
        v.addProperty("likeCount", store.where("likes", o -> Store.matches(o, "reviewId", id)).size());
        v.addProperty("commentCount", store.where("reviewComments", o -> Store.matches(o, "reviewId", id)).size());
        v.addProperty("isLiked", viewerId != null && store.first("likes", o -> Store.matches(o, "reviewId", id) && Store.matches(o, "userId", viewerId)) != null);
        v.addProperty("isScrapped", viewerId != null && store.first("scraps", o -> Store.matches(o, "reviewId", id) && Store.matches(o, "userId", viewerId)) != null);
        v.addProperty("isFollowing", viewerId != null && store.first("follows", o -> Store.matches(o, "userId", viewerId) && Store.matches(o, "followeeId", Store.intOf(review, "userId"))) != null);
        return v;
    }

    Integer viewer(Request r) {
        JsonObject u = store.userOf(r.token);
        return u == null ? null : Store.intOf(u, "id");
    }

    JsonArray reviews(List<JsonObject> rows, Request r) {
        Integer viewer = viewer(r);
        JsonArray a = new JsonArray();
        rows.forEach(o -> a.add(reviewView(o, viewer)));
        return a;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> Store.strOf(o, "createdAt")).thenComparingInt(o -> Store.intOf(o, "id")).reversed());
        return rows;
    }

    JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.add("user", writer(Store.intOf(c, "userId")));
        return v;
    }

    JsonArray comments(String table, String key, int id, int offset, int limit) {
        List<JsonObject> rows = store.where(table, o -> Store.matches(o, key, id));
        JsonArray a = new JsonArray();
        slice(rows, offset, limit).forEach(c -> a.add(commentView(c)));
        return a;
    }

    JsonObject addComment(Request r, String table, String key, int id) {
        String content = r.field("content") != null ? r.field("content") : r.field("comment");
        if (content == null || content.isBlank()) throw new ApiError(400, "Empty comment");
        JsonObject c = obj(key, id, "userId", meId(r), "content", content, "parentId", r.field("parentId"));
        return commentView(store.insert(table, c));
    }

    JsonObject removeOwn(Request r, String table, int id) {
        int me = meId(r);
        JsonObject row = store.find(table, id);
        if (row == null) throw new ApiError(404, "Not found");
        if (!Store.matches(row, "userId", me)) throw new ApiError(403, "Not yours");
        store.remove(table, o -> o == row);
        return null;
    }

    JsonObject toggle(Request r, String table, String key, int id, boolean on) {
        int me = meId(r);
        store.remove(table, o -> Store.matches(o, key, id) && Store.matches(o, "userId", me));
        if (on) store.insert(table, obj(key, id, "userId", me));
        return null;
    }

    private int cartCount(Integer userId) {
        if (userId == null) return 0;
        return store.where("cart", o -> Store.matches(o, "userId", userId)).stream().mapToInt(o -> Store.intOf(o, "quantity")).sum();
    }

    JsonObject rankingDetails(JsonObject ranking, int offset, int limit, Integer brandId) {
        Set<Integer> cats = categoryTree(Store.intOf(ranking, "categoryId"));
        List<JsonObject> rows = store.where("products", p -> cats.contains(Store.intOf(p, "categoryId"))
                && (brandId == null || Store.matches(p, "brandId", brandId)));
        rows.sort(Comparator.comparingDouble(this::score).reversed());
        JsonArray items = new JsonArray();
        int rank = 0;
        for (JsonObject p : rows) {
            rank++;
            if (rank <= offset || (limit > 0 && rank > offset + limit)) continue;
            items.add(obj("rank", rank, "product", productView(p)));
        }
        JsonObject v = ranking.deepCopy();
        v.add("items", items);
        v.addProperty("totalCount", rows.size());
        return v;
    }

    private JsonObject eventView(JsonObject e, Integer viewerId) {
        JsonObject v = e.deepCopy();
        int id = Store.intOf(e, "id");
        v.addProperty("applyCount", store.where("applications", o -> Store.matches(o, "eventId", id)).size());
        v.addProperty("isApplied", viewerId != null && store.first("applications", o -> Store.matches(o, "eventId", id) && Store.matches(o, "userId", viewerId)) != null);
        v.addProperty("commentCount", store.where("eventComments", o -> Store.matches(o, "eventId", id)).size());
        // The event for the viewer (EventContent): ended -> ANNOUNCED to its applicants (its winners are the applications
        // marked won), else CLOSED; applied -> APPLIED, else OPEN; a free trial is an application whose one option is its product.
        boolean applied = v.get("isApplied").getAsBoolean();
        v.addProperty("status", !EventsApi.isOpen(e) ? (applied ? "ANNOUNCED" : "CLOSED") : applied ? "APPLIED" : "OPEN");
        boolean trial = e.has("isFreeTrial") && e.get("isFreeTrial").getAsBoolean() || e.has("isApplication");
        v.addProperty("type", trial ? "APPLICATION" : "NORMAL");
        v.add("formLayout", obj("id", 1));
        v.add("entryType", obj("id", 1));
        JsonObject category = store.find("eventCategories", Store.intOf(e, "categoryId"));
        v.add("category", obj("code", Store.intOf(e, "categoryId"), "name", category == null ? "" : Store.strOf(category, "name")));
        JsonArray options = new JsonArray();
        JsonObject product = trial && e.has("productId") && !e.get("productId").isJsonNull() ? store.find("products", e.get("productId").getAsInt()) : null;
        if (product != null) options.add(obj("id", Store.intOf(product, "id"), "title", Store.strOf(product, "name")));
        v.addProperty("optionTitle", "Product");
        v.add("options", options);
        // As an ad's event page shows it: the cover, the prizes (the event's product) with their brand, the text info.
        JsonArray prizes = new JsonArray();
        if (e.has("productId") && !e.get("productId").isJsonNull()) {
            JsonObject p = store.find("products", e.get("productId").getAsInt());
            if (p != null) v.add("product", productView(p));
            if (p != null) prizes.add(obj("id", Store.intOf(p, "id"), "name", Store.strOf(p, "name"), "imageUrl", Store.strOf(p, "imageUrl")));
            if (p != null) v.add("brand", brandView(Store.intOf(p, "brandId")));
        }
        v.add("creative", obj("id", 0, "url", Store.strOf(e, "imageUrl")));
        v.add("prizes", prizes);
        JsonArray infos = new JsonArray();
        infos.add(obj("title", "Period", "content", Store.strOf(e, "startDate") + " ~ " + Store.strOf(e, "endDate")));
        infos.add(obj("title", "Winners", "content", String.valueOf(Store.intOf(e, "winnerCount"))));
        v.add("eventInfos", infos);
        return v;
    }

    private List<JsonObject> events(Request r, String categoryParam) {
        Integer cat = r.intOrNull(categoryParam);
        String target = r.param("target");
        return store.where("events", e -> (cat == null || cat == 0 || Store.matches(e, "categoryId", cat))
                && (target == null || target.isBlank() || "all".equals(Store.strOf(e, "target")) || target.equals(Store.strOf(e, "target"))));
    }

    private JsonArray eventList(List<JsonObject> rows, Request r) {
        Integer viewer = viewer(r);
        JsonArray a = new JsonArray();
        rows.forEach(e -> a.add(eventView(e, viewer)));
        return a;
    }

    private JsonObject postView(JsonObject post) {
        JsonObject v = post.deepCopy();
        int id = Store.intOf(post, "id");
        v.add("user", writer(Store.intOf(post, "userId")));
        v.addProperty("commentCount", store.where("postComments", o -> Store.matches(o, "postId", id)).size());
        JsonObject category = store.find("communityCategories", Store.intOf(post, "categoryId"));
        if (category != null) v.addProperty("categoryName", Store.strOf(category, "name"));
        return v;
    }

    private JsonObject voteView(JsonObject vote, Integer viewerId) {
        JsonObject v = vote.deepCopy();
        int id = Store.intOf(vote, "id");
        v.add("user", writer(Store.intOf(vote, "userId")));
        List<JsonObject> casts = store.where("voteCasts", o -> Store.matches(o, "voteId", id));
        JsonArray options = new JsonArray();
        if (vote.has("options")) for (JsonElement e : vote.getAsJsonArray("options")) {
            JsonObject opt = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : obj("text", e.getAsString());
            int index = options.size();
            if (!opt.has("id")) opt.addProperty("id", index);
            int optId = Store.intOf(opt, "id");
            opt.addProperty("voteCount", casts.stream().filter(c -> Store.matches(c, "optionId", optId)).count());
            options.add(opt);
        }
        v.add("options", options);
        v.addProperty("totalVoteCount", casts.size());
        JsonObject mine = viewerId == null ? null : casts.stream().filter(c -> Store.matches(c, "userId", viewerId)).findFirst().orElse(null);
        v.add("myOptionId", mine == null ? JsonNull.INSTANCE : mine.get("optionId"));
        v.addProperty("commentCount", store.where("voteComments", o -> Store.matches(o, "voteId", id)).size());
        return v;
    }

    /** Cursor paging of newest-first rows: the cursor is the offset of the next page. */
    private JsonObject cursorPage(List<JsonObject> rows, Request r, java.util.function.Function<JsonObject, JsonObject> view) {
        int offset = r.intParam("page_cursor", 0);
        int size = r.intParam("page_size", 20);
        List<JsonObject> page = slice(newestFirst(rows), offset, size);
        JsonArray a = new JsonArray();
        page.forEach(o -> a.add(view.apply(o)));
        return withMeta(a, pageMeta(rows.size(), offset, page.size()));
    }

    private JsonObject folderView(JsonObject f) {
        JsonObject v = f.deepCopy();
        int id = Store.intOf(f, "id");
        v.addProperty("productCount", store.where("folderProducts", o -> Store.matches(o, "folderId", id)).size());
        return v;
    }

    private JsonObject ownFolder(Request r, int folderId) {
        int me = meId(r);
        JsonObject f = store.find("folders", folderId);
        if (f == null || !Store.matches(f, "userId", me)) throw new ApiError(404, "No such folder");
        return f;
    }

    List<Integer> ids(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.addAll(ids(x));
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new String[]{"productId", "id", "brandId", "userId"}) if (o.has(k)) return ids(o.get(k));
        } else for (String s : e.getAsString().split(",")) if (!s.isBlank() && s.trim().matches("-?\\d+")) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    List<Integer> bodyIds(Request r, String... names) {
        JsonObject b = r.bodyObject();
        for (String n : names) if (b.has(n)) return ids(b.get(n));
        for (String n : names) if (r.param(n) != null) return ids(new JsonPrimitive(r.param(n)));
        return new ArrayList<>();
    }

    void register() {
        registerUsers();
        registerHome();
        registerCatalogue();
        registerReviews();
        registerCommunity();
        registerFavourites();
        registerEvents();
    }

    // ---- sign-up, sign-in and the user ----

    private void registerUsers() {
        server.route("POST", "auth/signup", r -> {
            String email = r.field("email");
            String nickname = r.field("nickname");
            String type = r.field("registerType") != null ? r.field("registerType") : "EMAIL";
            if (email == null || email.isBlank()) throw new ApiError(400, "Email is required");
            if (store.first("users", u -> Store.strOf(u, "email").equalsIgnoreCase(email)) != null) throw new ApiError(409, "Email already in use");
            if (nickname != null && store.first("users", u -> Store.strOf(u, "nickname").equals(nickname)) != null) throw new ApiError(409, "Nickname already in use");
            JsonObject u = r.bodyObject().deepCopy();
            u.addProperty("email", email);
            u.addProperty("registerType", type);
            u.addProperty("point", 0);
            if (r.field("password") != null) u.addProperty("password", Store.hash(r.field("password")));
            store.insert("users", u);
            JsonObject v = userView(u);
            v.addProperty("token", store.openSession(Store.intOf(u, "id")));
            v.addProperty("accessToken", v.get("token").getAsString());
            return v;
        });
        server.route("POST", "auth/signin", r -> {
            String email = r.field("email");
            String password = r.field("password");
            String snsId = r.field("snsId") != null ? r.field("snsId") : r.field("uid");
            JsonObject u;
            if (password != null) {
                u = store.first("users", o -> Store.strOf(o, "email").equalsIgnoreCase(String.valueOf(email)));
                if (u == null || !Store.strOf(u, "password").equals(Store.hash(password))) throw new ApiError(401, "Wrong email or password");
            } else {
                String type = String.valueOf(r.field("registerType"));
                u = store.first("users", o -> Store.strOf(o, "registerType").equalsIgnoreCase(type)
                        && (Store.strOf(o, "snsId").equals(String.valueOf(snsId)) || Store.strOf(o, "email").equalsIgnoreCase(String.valueOf(email))));
                if (u == null) throw new ApiError(404, "Not registered");
            }
            String token = store.openSession(Store.intOf(u, "id"));
            return obj("token", token, "accessToken", token, "userId", String.valueOf(Store.intOf(u, "id")), "user", userView(u),
                    "isOldUser", u.has("isOldUser") && u.get("isOldUser").getAsBoolean());
        });
        server.route("POST", "auth/login-log", r -> {
            JsonObject log = r.bodyObject().deepCopy();
            log.add("userId", r.token == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(viewer(r))));
            store.insert("loginLogs", log);
            return null;
        });
        server.route("POST", "auth/leave", r -> {
            int me = meId(r);
            store.insert("leaves", obj("userId", me, "reason", r.field("reason")));
            store.remove("users", u -> Store.matches(u, "id", me));
            store.closeSessions(me);
            return null;
        });
        server.route("GET", "auth/email-validation-check", r -> {
            String email = String.valueOf(r.param("email"));
            boolean valid = email.matches("[^@\\s]+@[^@\\s]+");
            JsonObject user = store.first("users", u -> Store.strOf(u, "email").equalsIgnoreCase(email));
            if (!valid) throw new ApiError(400, "Invalid email");
            if (user != null) throw new ApiError(409, "Email already in use (" + Store.strOf(user, "registerType") + ")");
            return obj("email", email, "isAvailable", true);
        });
        server.route("POST", "auth/pw-reset-email-send", r -> {
            String email = String.valueOf(r.field("email"));
            if (store.first("users", u -> Store.strOf(u, "email").equalsIgnoreCase(email)) == null) throw new ApiError(404, "No such user");
            store.insert("mails", obj("to", email, "kind", "password-reset"));
            return obj("email", email, "isSent", true);
        });
        server.route("POST", "users/nickname_check", r -> {
            String nickname = String.valueOf(r.field("nickname"));
            boolean taken = nickname.isBlank() || store.first("users", u -> Store.strOf(u, "nickname").equals(nickname)) != null;
            return raw(obj("nickname", nickname, "isAvailable", !taken, "isDuplicated", taken));
        });
        server.route("GET", "users/nickname", r -> raw(obj("nickname", "user" + (store.all("users").size() + 1))));
        server.route("GET", "users/me", r -> userView(me(r)));
        server.route("GET", "users/me/info", r -> userView(me(r)));
        Handler update = r -> {
            JsonObject u = me(r);
            for (Map.Entry<String, JsonElement> e : r.bodyObject().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password")) u.add(e.getKey(), e.getValue());
            }
            return userView(u);
        };
        server.route("PATCH", "users/me/info", update);
        server.route("PUT", "users/me/info", update);
        server.route("PUT", "users/me/password", r -> {
            JsonObject u = me(r);
            String old = r.field("password") != null ? r.field("password") : r.field("oldPassword");
            if (old != null && !Store.strOf(u, "password").equals(Store.hash(old))) throw new ApiError(400, "Wrong password");
            u.addProperty("password", Store.hash(String.valueOf(r.field("newPassword"))));
            return null;
        });
        server.route("GET", "users/me/stats", r -> {
            int me = meId(r);
            return obj("reviewCount", store.where("reviews", o -> Store.matches(o, "userId", me)).size(),
                    "favoriteProductCount", store.where("folderProducts", o -> Store.matches(o, "userId", me)).size(),
                    "scrapCount", store.where("scraps", o -> Store.matches(o, "userId", me)).size(),
                    "likeCount", store.where("likes", o -> Store.matches(o, "userId", me)).size(),
                    "point", Store.intOf(me(r), "point"));
        });
        server.route("GET", "users/me/reviews/status", r -> {
            int me = meId(r);
            int count = store.where("reviews", o -> Store.matches(o, "userId", me)).size();
            return obj("reviewCount", count, "count", count, "hasReview", count > 0);
        });
        server.route("GET", "users/{user}", r -> {
            JsonObject u = store.find("users", r.intVar("user"));
            if (u == null) throw new ApiError(404, "No such user");
            JsonObject v = userView(u);
            v.remove("email");
            Integer viewer = viewer(r);
            int id = Store.intOf(u, "id");
            v.addProperty("isFollowing", viewer != null && store.first("follows", o -> Store.matches(o, "userId", viewer) && Store.matches(o, "followeeId", id)) != null);
            JsonObject block = viewer == null ? null : store.first("blocks", o -> Store.matches(o, "userId", viewer) && Store.matches(o, "blockedUserId", id));
            if (block != null) v.addProperty("blockId", Store.intOf(block, "id"));
            return bareAndWrapped(v);
        });
        server.route("GET", "users/{user_id}/reviews", r -> {
            int id = r.intVar("user_id");
            return reviews(slice(newestFirst(store.where("reviews", o -> Store.matches(o, "userId", id))),
                    r.intParam("offset", 0), r.intParam("limit", 20)), r);
        });
        server.route("GET", "users/me/news", r -> {
            int me = meId(r);
            List<JsonObject> news = newestFirst(store.where("news", o -> Store.matches(o, "userId", me)));
            return Store.array(slice(news, r.intParam("offset", 0), 20));
        });
        server.route("GET", "users/me/optional-policies", r -> {
            int me = meId(r);
            return Store.array(store.where("policies", o -> Store.matches(o, "userId", me)));
        });
        server.route("GET", "users/me/optional-policies/{code}", r -> {
            int me = meId(r);
            JsonObject p = store.first("policies", o -> Store.matches(o, "userId", me) && Store.strOf(o, "code").equals(r.var("code")));
            return p != null ? p : obj("code", r.var("code"), "isAgreed", false);
        });
        server.route("PUT", "users/me/optional-policies/{code}", r -> {
            int me = meId(r);
            store.remove("policies", o -> Store.matches(o, "userId", me) && Store.strOf(o, "code").equals(r.var("code")));
            JsonObject p = r.bodyObject().deepCopy();
            p.addProperty("userId", me);
            p.addProperty("code", r.var("code"));
            store.insert("policies", p);
            return raw(p);
        });
        server.route("POST", "questions", r -> {
            JsonObject q = r.bodyObject().deepCopy();
            q.addProperty("userId", meId(r));
            store.insert("questions", q);
            return null;
        });
        server.route("GET", "support/faqs", r -> Store.array(store.all("faqs")));
    }

    private interface Handler extends LocalServer.Handler {
    }

    // ---- start path and home tab ----

    private void registerHome() {
        server.route("GET", "status/landing", r -> {
            JsonObject s = store.settings;
            Integer version = r.intOrNull("versionCode");
            String header = r.header("X-App-Version-Code");
            if (version == null && header != null && header.matches("\\d+")) version = Integer.parseInt(header);
            boolean required = version != null && version < Store.intOf(s, "minVersionCode");
            Integer viewer = viewer(r);
            int news = viewer == null ? 0 : store.where("news", o -> Store.matches(o, "userId", viewer)).size();
            return obj("isUpdateRequired", required, "message", Store.strOf(s, "updateMessage"),
                    "marketLink", Store.strOf(s, "marketLink"), "payload", s.get("splash"),
                    "badgeCount", cartCount(viewer), "count", news);
        });
        server.route("GET", "status/counts", r -> {
            int reviews = store.all("reviews").size();
            return raw(obj("count", reviews, "reviewCount", reviews, "productCount", store.all("products").size(),
                    "userCount", store.all("users").size()));
        });
        server.route("GET", "users/me/status/events", r -> {
            Integer viewer = viewer(r);
            String since = r.param("last_time") == null ? "" : r.param("last_time");
            int count = viewer == null ? 0 : store.where("news", o -> Store.matches(o, "userId", viewer)
                    && Store.strOf(o, "createdAt").compareTo(since) > 0).size();
            return obj("count", count, "hasNew", count > 0);
        });
        server.route("GET", "commerce/users/me/cart-count", r -> raw(obj("count", cartCount(viewer(r)))));
        // The display-ad and ad-message services are ad services, not rebuilt here: they answer no ad.
        server.route("GET", "ad/display-ad/home-banner", r -> null);
        server.route("GET", "ad/display-ad/temp-banner/random-ad", r -> null);
        server.route("GET", "ad/message/brand-alim-talk/home", r -> null);
        server.route("GET", "shop/banners", r -> raw(Store.array(store.where("banners", b -> Store.strOf(b, "placement").equals("shop")))));
        server.route("GET", "shortcuts", r -> {
            String type = r.param("type");
            return Store.array(store.where("shortcuts", s -> type == null || Store.strOf(s, "type").equalsIgnoreCase(type)));
        });
        server.route("GET", "popular-keywords", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            store.all("keywords").forEach(k -> counts.put(Store.strOf(k, "keyword"), 0));
            store.all("searches").forEach(s -> counts.merge(Store.strOf(s, "query"), 1, Integer::sum));
            List<String> ordered = counts.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            for (int i = 0; i < ordered.size() && i < 10; i++) a.add(obj("rank", i + 1, "keyword", ordered.get(i), "count", counts.get(ordered.get(i))));
            return a;
        });
        server.route("GET", "reviews/summaries", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject rv : slice(newestFirst(store.all("reviews")), 0, 10)) {
                JsonObject v = reviewView(rv, viewer(r));
                a.add(obj("reviewId", Store.intOf(rv, "id"), "rating", Store.intOf(rv, "rating"),
                        "content", Store.strOf(rv, "goodText"), "user", v.get("user"), "product", v.get("product")));
            }
            return a;
        });
        server.route("GET", "welcome/popup", r -> store.settings.get("welcomePopup"));
        // Remote Config's values, which its stand-in (stubs/firebase) fetches: the seed's settings.remoteConfig.
        server.route("GET", "remote-config", r -> store.settings.get("remoteConfig"));
        server.route("GET", "contents/home/license", r -> raw(store.settings.get("businessInfo")));
        server.route("GET", "shop/mdpick", r -> {
            List<JsonObject> goods = store.where("products", p -> p.has("goodsId") && !p.get("goodsId").isJsonNull());
            goods.sort(Comparator.comparingDouble(this::score).reversed());
            return raw(products(slice(goods, 0, 10)));
        });
        Handler recommendations = r -> {
            String code = r.var("inventory_code");
            JsonObject placement = store.first("placements", o -> Store.strOf(o, "code").equals(code));
            if (placement == null) placement = obj("code", code, "title", "", "subTitle", "", "order", "rating", "goodsOnly", false);
            Integer itemId = r.intOrNull("item_id");
            int offset = r.intParam("offset", 0);
            List<JsonObject> rows = store.all("products");
            if (placement.get("goodsOnly").getAsBoolean()) rows.removeIf(p -> !p.has("goodsId") || p.get("goodsId").isJsonNull());
            JsonObject item = itemId == null ? null : store.find("products", itemId);
            // The item recommended for may be goods (item_type=goods): their product is the one to match.
            if (itemId != null && "goods".equals(r.param("item_type"))) item = goodsProduct(itemId);
            if (item == null && "similar".equals(Store.strOf(placement, "order"))) {
                // Without an item, the user's last viewed product is the one to match.
                Integer viewer = viewer(r);
                List<JsonObject> seen = viewer == null ? List.of() : newestFirst(store.where("history", o -> Store.matches(o, "userId", viewer)));
                if (!seen.isEmpty()) item = store.find("products", Store.intOf(seen.get(0), "productId"));
            }
            JsonObject base = item;
            if (base != null) {
                Set<Integer> mine = new HashSet<>(ids(base.get("ingredientIds")));
                rows.removeIf(p -> p == base || (!Store.matches(p, "categoryId", Store.intOf(base, "categoryId"))
                        && !Store.matches(p, "brandId", Store.intOf(base, "brandId")) && ids(p.get("ingredientIds")).stream().noneMatch(mine::contains)));
            }
            switch (Store.strOf(placement, "order")) {
                case "discount":
                    rows.sort(Comparator.comparingInt((JsonObject p) -> productView(p).get("discountRate").getAsInt()).reversed());
                    break;
                case "review":
                    sortProducts(rows, "review");
                    break;
                case "skinType": {
                    // The signed-in user's skin type: the products best rated by reviewers of that type first.
                    Integer viewer = viewer(r);
                    JsonObject me = viewer == null ? null : store.find("users", viewer);
                    String skin = me == null ? "" : Store.strOf(me, "skinType");
                    Map<Integer, Double> typed = store.where("reviews", v -> !skin.isEmpty() && skin.equals(Store.strOf(v, "skinType"))).stream()
                            .collect(Collectors.groupingBy(v -> Store.intOf(v, "productId"), Collectors.averagingInt(v -> Store.intOf(v, "rating"))));
                    rows.sort(Comparator.comparingDouble((JsonObject p) -> typed.getOrDefault(Store.intOf(p, "id"), 0.0)).reversed()
                            .thenComparing(Comparator.comparingDouble(this::score).reversed()));
                    break;
                }
                case "similar":
                    if (base != null) {
                        Set<Integer> mine = new HashSet<>(ids(base.get("ingredientIds")));
                        rows.sort(Comparator.comparingLong((JsonObject p) -> ids(p.get("ingredientIds")).stream().filter(mine::contains).count()).reversed());
                        break;
                    }
                    rows.sort(Comparator.comparingDouble(this::score).reversed());
                    break;
                default:
                    rows.sort(Comparator.comparingDouble(this::score).reversed());
            }
            // A section's first set (recommendations/{code}) may be shorter than an explored page.
            int size = !r.path.endsWith("/explore") && placement.has("firstSet") ? Store.intOf(placement, "firstSet") : 20;
            List<JsonObject> page = slice(rows, offset, size);
            JsonObject meta = pageMeta(rows.size(), offset, page.size());
            meta.addProperty("code", code);
            meta.addProperty("requestId", java.util.UUID.randomUUID().toString());
            meta.addProperty("title", Store.strOf(placement, "title"));
            meta.addProperty("subTitle", Store.strOf(placement, "subTitle"));
            JsonObject reason = obj("value", item == null ? null : Store.strOf(item, "name"), "productId", item == null ? null : Store.intOf(item, "id"));
            if (base != null && "similar".equals(Store.strOf(placement, "order"))) {
                // The reason: the product matched, and its ingredients that the listed products share.
                Set<Integer> listed = page.stream().flatMap(p -> ids(p.get("ingredientIds")).stream()).collect(Collectors.toSet());
                JsonArray shared = new JsonArray();
                for (Integer id : ids(base.get("ingredientIds"))) {
                    JsonObject ingredient = store.find("ingredients", id);
                    if (listed.contains(id) && ingredient != null) shared.add(Store.strOf(ingredient, "name"));
                }
                reason.addProperty("brand", Store.strOf(productView(base), "brand"));
                reason.addProperty("thumbnail", Store.strOf(base, "imageUrl"));
                reason.add("ingredients", shared);
                reason.addProperty("sortStandard", Store.strOf(placement, "reasonTitle"));
                reason.addProperty("userAction", Store.strOf(placement, "reasonSubTitle"));
            }
            meta.add("item", reason);
            return withMeta(productItems(page), meta);
        };
        server.route("GET", "recommendations/{inventory_code}", recommendations);
        server.route("GET", "recommendations/{inventory_code}/explore", recommendations);
        server.route("GET", "search/recommend-products", r -> {
            List<JsonObject> rows = store.all("products");
            rows.sort(Comparator.comparingDouble(this::score).reversed());
            return productItems(slice(rows, 0, r.intParam("limit", 10)));
        });
        server.route("GET", "navigations", r -> Store.array(store.where("categories", c -> Store.intOf(c, "depth") == 1)));
        server.route("GET", "categories", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : store.where("categories", c -> Store.intOf(c, "depth") == 1)) {
                JsonObject v = c.deepCopy();
                int id = Store.intOf(c, "id");
                v.add("children", Store.array(store.where("categories", x -> Store.matches(x, "parentId", id))));
                a.add(v);
            }
            return a;
        });
        server.route("GET", "rankings/shortcuts", r -> Store.array(store.all("rankings")));
        server.route("GET", "rankings/{ranking_id}", r -> {
            JsonObject ranking = store.find("rankings", r.intVar("ranking_id"));
            if (ranking == null) throw new ApiError(404, "No such ranking");
            JsonObject answer = rankingDetails(ranking, 0, 10, null);
            answer.add("category", "age".equals(Store.strOf(ranking, "type")) ? RankingApi.ageGroups(ranking)
                    : RankingApi.categoryWithChildren(store, Store.intOf(ranking, "categoryId")));
            return answer;
        });
        server.route("GET", "rankings/{ranking_id}/details", r -> {
            JsonObject ranking = store.find("rankings", r.intVar("ranking_id"));
            if (ranking == null) throw new ApiError(404, "No such ranking");
            int size = r.intParam("page_size", 20);
            int page = Math.max(1, r.intParam("page", 1));
            // An age ranking's page (category_id) is an age group: the products as its members reviewed them.
            if ("age".equals(Store.strOf(ranking, "type"))) return RankingApi.ageRanking(this, store, r.intParam("category_id", 0), (page - 1) * size, size);
            // A category of the ranking's tree (category_id) narrows the ranking to that category.
            if (r.intOrNull("category_id") != null) { ranking = ranking.deepCopy(); ranking.addProperty("categoryId", r.intOrNull("category_id")); }
            JsonObject d = rankingDetails(ranking, (page - 1) * size, size, r.intOrNull("brand_id"));
            int total = d.get("totalCount").getAsInt();
            return withMeta(d.get("items"), obj("page", page, "pageSize", size, "totalCount", total, "hasNext", page * size < total));
        });
        server.route("GET", "rankings/age/details", r -> rankingDetails(obj("id", 0, "name", "All ages", "categoryId", 0), 0, r.intParam("limit", 10), null));
        server.route("GET", "rankings/brands", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> brands = store.where("brands", b -> Store.strOf(b, "name").toLowerCase(Locale.ROOT).contains(keyword));
            Map<Integer, Double> score = new LinkedHashMap<>();
            for (JsonObject b : brands) {
                int id = Store.intOf(b, "id");
                score.put(id, store.where("products", p -> Store.matches(p, "brandId", id)).stream().mapToDouble(this::score).sum());
            }
            brands.sort(Comparator.comparingDouble((JsonObject b) -> score.get(Store.intOf(b, "id"))).reversed());
            int size = r.intParam("page_size", 20);
            int page = Math.max(1, r.intParam("page", 1));
            JsonArray a = new JsonArray();
            int rank = (page - 1) * size;
            for (JsonObject b : slice(brands, rank, size)) {
                JsonObject v = b.deepCopy();
                v.addProperty("rank", ++rank);
                // The brand's three best products, ranked among its own.
                v.add("products", rankingDetails(obj("categoryId", 0), 0, 3, Store.intOf(b, "id")).get("items"));
                a.add(v);
            }
            return a;
        });
    }

    // ---- catalogue and search ----

    private void registerCatalogue() {
        server.route("GET", "brands/{brand_id}", r -> {
            JsonObject b = brandView(r.intVar("brand_id"));
            if (b == null) throw new ApiError(404, "No such brand");
            int id = r.intVar("brand_id");
            b.addProperty("productCount", store.where("products", p -> Store.matches(p, "brandId", id)).size());
            b.addProperty("favoriteCount", store.where("favoriteBrands", o -> Store.matches(o, "brandId", id)).size());
            return b;
        });
        server.route("GET", "search/brands", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase(Locale.ROOT);
            String code = r.param("category_code");
            Set<Integer> cats = code == null || code.isBlank() ? null : categoryCodeTree(code);
            List<JsonObject> brands = store.where("brands", b -> Store.strOf(b, "name").toLowerCase(Locale.ROOT).contains(keyword)
                    && (cats == null || store.first("products", p -> Store.matches(p, "brandId", Store.intOf(b, "id")) && cats.contains(Store.intOf(p, "categoryId"))) != null));
            int offset = r.intParam("offset", 0);
            List<JsonObject> page = slice(brands, offset, r.intParam("limit", 20));
            JsonArray a = new JsonArray();
            for (JsonObject b : page) {
                JsonObject v = b.deepCopy();
                List<JsonObject> own = store.where("products", p -> Store.matches(p, "brandId", Store.intOf(b, "id")));
                own.sort(Comparator.comparingDouble(this::score).reversed());
                v.add("product", own.isEmpty() ? null : summary(own.get(0)));
                a.add(v);
            }
            JsonObject meta = pageMeta(brands.size(), offset, page.size());
            JsonArray facets = new JsonArray();
            for (JsonObject c : store.where("categories", c -> Store.intOf(c, "depth") == 1)) {
                Set<Integer> tree = categoryTree(Store.intOf(c, "id"));
                boolean any = brands.stream().anyMatch(b -> store.first("products", p -> Store.matches(p, "brandId", Store.intOf(b, "id")) && tree.contains(Store.intOf(p, "categoryId"))) != null);
                if (any) facets.add(Store.strOf(c, "name"));
            }
            meta.getAsJsonObject("page_info").add("facets", facets);
            return withMeta(a, meta);
        });
        server.route("GET", "products/{product_id}", r -> bareAndWrapped(productView(product(r, r.var("product_id")))));
        server.route("GET", "product-goods-pair", r -> {
            JsonObject p;
            if (r.param("goods_id") != null) {
                p = goodsProduct(r.intParam("goods_id", -1));
                if (p == null) throw new ApiError(404, "No such goods");
            } else {
                p = product(r, r.param("product_id") != null ? r.param("product_id") : String.valueOf(r.param("encrypted_product_id")));
            }
            int id = Store.intOf(p, "id");
            JsonArray attributes = new JsonArray();
            for (JsonObject link : store.where("productAttributeLinks", o -> Store.matches(o, "productId", id))) {
                JsonObject a = store.find("productAttributes", Store.intOf(link, "attributeId"));
                if (a != null) attributes.add(Store.strOf(a, "name"));
            }
            JsonObject product = summary(p);
            JsonArray best = new JsonArray();
            for (JsonObject ranking : store.all("rankings")) {
                for (JsonElement item : rankingDetails(ranking, 0, 3, null).getAsJsonArray("items")) {
                    if (Store.intOf(item.getAsJsonObject().getAsJsonObject("product"), "id") == id) {
                        JsonObject c = store.find("categories", Store.intOf(ranking, "categoryId"));
                        if (c != null) best.add(obj("code", Store.strOf(c, "code"), "id", Store.intOf(c, "id"), "name", Store.strOf(c, "name")));
                    }
                }
            }
            product.add("bestSellerCategories", best);
            JsonObject goods = null;
            if (p.has("goodsId") && !p.get("goodsId").isJsonNull()) {
                int goodsId = p.get("goodsId").getAsInt();
                goods = obj("id", goodsId, "price", Store.intOf(p, "price"), "salePrice", Store.intOf(p, "salePrice"),
                        "hasGoodsProducts", store.first("goodsSets", o -> Store.matches(o, "goodsId", goodsId)) != null,
                        "sampleGoods", SampleApi.categorySamples(store, p), "sampleGoodsId", SampleApi.sampleGoodsId(store, goodsId));
            }
            if (goods != null) GoodsTabApi.addTo(server, store, goods, id);
            return ProductDetailApi.withDetail(this, store, r, p, obj("attributes", attributes, "product", product, "goods", goods));
        });
        server.route("GET", "products/{product_index}/buyable", r -> {
            JsonObject p = product(r, r.var("product_index"));
            return raw(obj("isBuyable", p.has("goodsId") && !p.get("goodsId").isJsonNull(), "goodsId", p.get("goodsId")));
        });
        server.route("GET", "products", r -> {
            List<Integer> ids = r.list("ids").stream().filter(s -> s.matches("\\d+")).map(Integer::parseInt).collect(Collectors.toList());
            List<JsonObject> rows;
            if (!ids.isEmpty()) {
                rows = new ArrayList<>();
                for (int id : ids) {
                    JsonObject p = store.find("products", id);
                    if (p != null) rows.add(p);
                }
            } else {
                Integer cat = r.intOrNull("category_id");
                Set<Integer> cats = cat == null ? null : categoryTree(cat);
                rows = store.where("products", p -> cats == null || cats.contains(Store.intOf(p, "categoryId")));
            }
            sortProducts(rows, r.param("ordering"));
            return products(slice(rows, r.intParam("offset", 0), r.intParam("limit", 0)));
        });
        server.route("GET", "products/{product_id}/ingredients", r -> {
            JsonObject sub = store.find("subProducts", r.intParam("sub_product_id", 0));
            return Store.array(ingredientsOf(sub != null ? sub : product(r, r.var("product_id"))));
        });
        server.route("GET", "products/{product_id}/ingredients/summary", r -> {
            // The ingredients of each sub-product (by its id), or of the product itself when it has none.
            JsonObject p = product(r, r.var("product_id"));
            List<JsonObject> subs = store.where("subProducts", o -> Store.intOf(o, "productId") == Store.intOf(p, "id"));
            if (subs.isEmpty()) subs = List.of(p);
            JsonArray a = new JsonArray();
            for (JsonObject sub : subs) a.add(obj("id", Store.intOf(sub, "id"), "ingredients", Store.array(ingredientsOf(sub))));
            return a;
        });
        server.route("GET", "ingredients/{ingredient_id}", r -> {
            JsonObject i = store.find("ingredients", r.intVar("ingredient_id"));
            if (i == null) throw new ApiError(404, "No such ingredient");
            return i;
        });
        server.route("GET", "search/products/text", r -> {
            List<JsonObject> rows = searchProducts(r);
            int limit = r.intParam("limit", 20);
            int page = Math.max(1, r.intParam("pageNum", 1));
            List<JsonObject> items = slice(rows, (page - 1) * limit, limit);
            return raw(searchPage(rows, items, (page - 1) * limit, page * limit < rows.size() ? page + 1 : 0));
        });
        server.route("GET", "search/products/text/count", r -> obj("count", searchProducts(r).size()));
        server.route("GET", "search/products/text/meta", r -> {
            List<JsonObject> rows = searchProducts(r);
            Map<Integer, Integer> brands = new LinkedHashMap<>();
            rows.forEach(p -> brands.merge(Store.intOf(p, "brandId"), 1, Integer::sum));
            JsonArray facets = new JsonArray();
            brands.forEach((id, n) -> facets.add(obj("brand", brandView(id), "count", n)));
            return obj("data", obj("total_count", rows.size(), "brands", facets));
        });
        server.route("GET", "search/products/predictions", r -> {
            String q = String.valueOf(r.param("query")).toLowerCase(Locale.ROOT);
            JsonArray a = new JsonArray();
            for (JsonObject p : store.all("products")) if (Store.strOf(p, "name").toLowerCase(Locale.ROOT).contains(q)) a.add(obj("text", Store.strOf(p, "name"), "productId", Store.intOf(p, "id")));
            return raw(a);
        });
        server.route("GET", "search", r -> {
            List<JsonObject> rows = searchProducts(r);
            String q = r.param("query") == null ? "" : r.param("query").toLowerCase(Locale.ROOT);
            List<JsonObject> brands = store.where("brands", b -> Store.strOf(b, "name").toLowerCase(Locale.ROOT).contains(q));
            List<JsonObject> found = store.where("reviews", o -> (Store.strOf(o, "goodText") + " " + Store.strOf(o, "badText")).toLowerCase(Locale.ROOT).contains(q));
            List<JsonObject> ingredients = store.where("ingredients", i -> Store.strOf(i, "name").toLowerCase(Locale.ROOT).contains(q));
            List<JsonObject> categories = store.where("categories", c -> Store.strOf(c, "name").toLowerCase(Locale.ROOT).contains(q));
            JsonArray productItems = new JsonArray();
            slice(rows, 0, 10).forEach(p -> productItems.add(obj("product", productView(p))));
            JsonArray categoryItems = new JsonArray();
            categories.forEach(c -> categoryItems.add(obj("product", c)));
            JsonObject body = obj("products", productItems, "ingredients", Store.array(ingredients), "brands", Store.array(brands),
                    "categories", categoryItems, "reviews", reviews(slice(found, 0, 10), r),
                    "suggestion", rows.isEmpty() && !store.all("products").isEmpty() ? obj("text", Store.strOf(store.all("products").get(0), "name")) : null);
            return withMeta(body, obj("total", obj("products", rows.size(), "ingredients", ingredients.size(), "brands", brands.size(),
                    "categories", categories.size(), "reviews", found.size())));
        });
        server.route("GET", "search/ingredients", r -> {
            String q = String.valueOf(r.param("query")).toLowerCase(Locale.ROOT);
            return Store.array(slice(store.where("ingredients", i -> Store.strOf(i, "name").toLowerCase(Locale.ROOT).contains(q)), r.intParam("offset", 0), 20));
        });
        server.route("GET", "search/ingredients/autocomplete", r -> {
            String q = String.valueOf(r.param("query")).toLowerCase(Locale.ROOT);
            return Store.array(slice(store.where("ingredients", i -> Store.strOf(i, "name").toLowerCase(Locale.ROOT).startsWith(q)), 0, r.intParam("limit", 10)));
        });
        server.route("GET", "search/reviews", r -> {
            List<JsonObject> found = newestFirst(searchReviews(r));
            if ("rating".equals(r.param("order"))) found.sort(Comparator.comparingInt((JsonObject o) -> Store.intOf(o, "rating")).reversed());
            int offset = r.intParam("next_token", 0);
            List<JsonObject> page = slice(found, offset, 20);
            return withMeta(reviews(page, r), pageMeta(found.size(), offset, page.size()));
        });
        server.route("GET", "search/reviews/count", r -> obj("count", searchReviews(r).size()));
        server.route("GET", "users/me/history/products", r -> {
            int me = meId(r);
            List<JsonObject> rows = newestFirst(store.where("history", o -> Store.matches(o, "userId", me)));
            JsonArray a = new JsonArray();
            for (JsonObject h : rows) {
                JsonObject p = store.find("products", Store.intOf(h, "productId"));
                if (p != null) a.add(obj("id", Store.intOf(h, "id"), "viewedAt", Store.strOf(h, "createdAt"), "product", productView(p)));
            }
            return a;
        });
        server.route("POST", "users/me/history/products", r -> {
            int me = meId(r);
            for (int id : bodyIds(r, "productIds", "productId", "products")) {
                store.remove("history", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", id));
                store.insert("history", obj("userId", me, "productId", id));
            }
            return null;
        });
        server.route("DELETE", "users/me/history/products/{product_id}", r -> {
            int me = meId(r);
            int id = r.intVar("product_id");
            if (store.remove("history", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", id)) == 0) throw new ApiError(404, "Not in the history");
            return null;
        });
        // A product view: counted on the product, and kept in the signed-in user's history.
        server.route("POST", "users/me/views/products", r -> {
            JsonObject p = product(r, String.valueOf(r.field("productId")));
            int id = Store.intOf(p, "id");
            p.addProperty("viewCount", Store.intOf(p, "viewCount") + 1);
            Integer viewer = viewer(r);
            store.insert("views", obj("productId", id, "reviewId", r.field("reviewId"), "userId", viewer));
            if (viewer != null) {
                store.remove("history", o -> Store.matches(o, "userId", viewer) && Store.matches(o, "productId", id));
                store.insert("history", obj("userId", viewer, "productId", id));
            }
            return null;
        });
        server.route("GET", "brands", r -> Store.array(store.all("brands")));
        server.route("DELETE", "users/me/history/products", r -> {
            int me = meId(r);
            String all = r.field("productIds");
            List<Integer> ids = bodyIds(r, "productIds", "productId");
            store.remove("history", o -> Store.matches(o, "userId", me) && ("all".equals(all) || ids.contains(Store.intOf(o, "productId"))));
            return null;
        });
    }

    // ---- reviews ----

    private List<JsonObject> productReviews(Request r, JsonObject p) {
        int id = Store.intOf(p, "id");
        Integer rating = r.intOrNull("rating");
        String skin = r.param("skin_type");
        return newestFirst(store.where("reviews", o -> Store.matches(o, "productId", id)
                && (rating == null || Store.matches(o, "rating", rating))
                && (skin == null || skin.isBlank() || Store.strOf(o, "skinType").equals(skin))));
    }

    private void registerReviews() {
        server.route("GET", "products/{encrypted_product_id}/reviews", r -> {
            List<JsonObject> rows = productReviews(r, product(r, r.var("encrypted_product_id")));
            String order = String.valueOf(r.param("order"));
            if (order.contains("rating")) rows.sort(Comparator.comparingInt((JsonObject o) -> Store.intOf(o, "rating")).reversed());
            // The most helpful first: by the reviews' likes (newest first among equals).
            if ("useful".equals(order)) rows.sort(Comparator.comparingInt((JsonObject o) -> store.where("likes", l -> Store.matches(l, "reviewId", Store.intOf(o, "id"))).size()).reversed());
            return reviews(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)), r);
        });
        server.route("GET", "products/{encrypted_product_id}/reviews/stats", r -> {
            List<JsonObject> rows = productReviews(r, product(r, r.var("encrypted_product_id")));
            JsonObject dist = new JsonObject();
            for (int i = 1; i <= 5; i++) {
                int star = i;
                dist.addProperty(String.valueOf(i), rows.stream().filter(o -> Store.intOf(o, "rating") == star).count());
            }
            double avg = rows.stream().mapToInt(o -> Store.intOf(o, "rating")).average().orElse(0);
            // The summary: a count a star (1 to 5) and, of the ratings of 4 or 5, the recommended and the not recommended.
            JsonArray ratings = new JsonArray();
            for (int i = 1; i <= 5; i++) ratings.add(dist.get(String.valueOf(i)).getAsInt());
            List<JsonObject> high = rows.stream().filter(o -> Store.intOf(o, "rating") >= 4).collect(Collectors.toList());
            long notRecommended = high.stream().filter(o -> o.has("isRecommended") && !o.get("isRecommended").isJsonNull() && !o.get("isRecommended").getAsBoolean()).count();
            return obj("reviewCount", rows.size(), "rating", Math.round(avg * 100) / 100.0, "ratingDistribution", dist,
                    "summary", obj("positiveCount", high.size() - notRecommended, "negativeCount", notRecommended, "ratings", ratings));
        });
        server.route("GET", "products/{encrypted_product_id}/reviews/images", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> rows = productReviews(r, product(r, r.var("encrypted_product_id")));
            // The most helpful first: by the reviews' likes (newest first among equals).
            if ("useful".equals(r.param("order"))) rows.sort(Comparator.comparingInt((JsonObject o) -> store.where("likes", l -> Store.matches(l, "reviewId", Store.intOf(o, "id"))).size()).reversed());
            for (JsonObject o : rows) {
                if (o.has("images")) for (JsonElement img : o.getAsJsonArray("images")) a.add(obj("reviewId", Store.intOf(o, "id"), "imageUrl", img.isJsonPrimitive() ? img.getAsString() : img.toString(), "reviewText", Store.strOf(o, "goodText")));
            }
            return a;
        });
        server.route("GET", "reviews/{review_id}", r -> {
            JsonObject rv = store.find("reviews", r.intVar("review_id"));
            if (rv == null) throw new ApiError(404, "No such review");
            return reviewView(rv, viewer(r));
        });
        server.route("POST", "reviews/check", r -> {
            int me = meId(r);
            Integer productId = r.field("productId") == null ? null : Integer.valueOf(r.field("productId"));
            if (productId != null && store.first("reviews", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", productId)) != null) {
                throw new ApiError(409, "Already reviewed");
            }
            return null;
        });
        server.route("POST", "reviews", r -> {
            int me = meId(r);
            JsonObject b = r.bodyObject().deepCopy();
            String productKey = r.field("productId") != null ? r.field("productId") : r.field("encryptedProductId");
            JsonObject p = product(r, String.valueOf(productKey));
            int pid = Store.intOf(p, "id");
            if (store.first("reviews", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", pid)) != null) throw new ApiError(409, "Already reviewed");
            int rating = Store.intOf(b, "rating");
            if (rating < 1 || rating > 5) throw new ApiError(400, "Rating must be 1 to 5");
            b.addProperty("productId", pid);
            b.addProperty("userId", me);
            store.insert("reviews", b);
            JsonObject u = me(r);
            u.addProperty("point", Store.intOf(u, "point") + 100);
            store.insert("pointLogs", obj("userId", me, "point", 100, "title", "Review of " + Store.strOf(p, "name")));
            store.insert("news", obj("userId", me, "title", "Your review of " + Store.strOf(p, "name") + " is published", "link", "beautyapp.link://review_comment?id=" + Store.intOf(b, "id")));
            return reviewView(b, me);
        });
        server.route("PUT", "reviews/{review_id}", r -> {
            int me = meId(r);
            JsonObject rv = store.find("reviews", r.intVar("review_id"));
            if (rv == null) throw new ApiError(404, "No such review");
            if (!Store.matches(rv, "userId", me)) throw new ApiError(403, "Not yours");
            for (Map.Entry<String, JsonElement> e : r.bodyObject().entrySet()) {
                if (!Set.of("id", "userId", "productId").contains(e.getKey())) rv.add(e.getKey(), e.getValue());
            }
            return reviewView(rv, me);
        });
        server.route("DELETE", "reviews/{review_id}", r -> removeOwn(r, "reviews", r.intVar("review_id")));
        server.route("POST", "reviews/{review_id}/like", r -> raw(toggle(r, "likes", "reviewId", r.intVar("review_id"), true)));
        server.route("DELETE", "reviews/{review_id}/like", r -> raw(toggle(r, "likes", "reviewId", r.intVar("review_id"), false)));
        server.route("POST", "reviews/{review_id}/scrap", r -> toggle(r, "scraps", "reviewId", r.intVar("review_id"), true));
        server.route("DELETE", "reviews/{review_id}/scrap", r -> toggle(r, "scraps", "reviewId", r.intVar("review_id"), false));
        server.route("GET", "users/me/scrap/reviews", r -> {
            int me = meId(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : newestFirst(store.where("scraps", o -> Store.matches(o, "userId", me)))) {
                JsonObject rv = store.find("reviews", Store.intOf(s, "reviewId"));
                if (rv != null) rows.add(rv);
            }
            return reviews(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)), r);
        });
        server.route("GET", "reviews/{review_id}/comments", r -> comments("reviewComments", "reviewId", r.intVar("review_id"), r.intParam("offset", 0), 20));
        server.route("POST", "reviews/{review_id}/comments", r -> {
            if (store.find("reviews", r.intVar("review_id")) == null) throw new ApiError(404, "No such review");
            return addComment(r, "reviewComments", "reviewId", r.intVar("review_id"));
        });
        server.route("DELETE", "reviews/{review_id}/comments/{comment_id}", r -> removeOwn(r, "reviewComments", r.intVar("comment_id")));
        Handler report = r -> {
            JsonObject rep = r.bodyObject().deepCopy();
            rep.addProperty("userId", meId(r));
            rep.addProperty("path", r.path);
            // The same member reports the same thing once.
            if (store.first("reports", o -> Store.strOf(o, "path").equals(r.path) && Store.matches(o, "userId", rep.get("userId").getAsInt())) != null) throw new ApiError(409, "Already reported");
            store.insert("reports", rep);
            return null;
        };
        server.route("POST", "reviews/{review_id}/report", report);
        server.route("POST", "reviews/{review_id}/comments/{comment_id}/report", report);
        server.route("POST", "community/posts/{post_id}/reports", report);
        server.route("POST", "community/posts/{post_id}/comments/{comment_id}/reports", report);
        server.route("POST", "users/votes/{user_vote_id}/report", report);
        server.route("POST", "community/user-votes/{user_vote_id}/comments/{comment_id}/report", report);
        server.route("POST", "events/{event_id}/comments/{comment_id}/report", report);
        server.route("GET", "users/me/reviews/writable-products", r -> {
            int me = meId(r);
            Set<Integer> done = store.where("reviews", o -> Store.matches(o, "userId", me)).stream().map(o -> Store.intOf(o, "productId")).collect(Collectors.toSet());
            Set<Integer> seen = store.where("history", o -> Store.matches(o, "userId", me)).stream().map(o -> Store.intOf(o, "productId")).collect(Collectors.toSet());
            Integer only = r.intOrNull("product_id");
            return products(store.where("products", p -> !done.contains(Store.intOf(p, "id")) && (only == null ? seen.contains(Store.intOf(p, "id")) : Store.matches(p, "id", only))));
        });
    }

    // ---- community: posts, comments, votes ----

    private void registerCommunity() {
        server.route("GET", "community/categories", r -> Store.array(store.all("communityCategories")));
        server.route("GET", "community/posts", r -> {
            Integer cat = r.intOrNull("category_id");
            Integer user = r.intOrNull("user_id");
            return cursorPage(store.where("posts", o -> (cat == null || Store.matches(o, "categoryId", cat)) && (user == null || Store.matches(o, "userId", user))), r, this::postView);
        });
        server.route("POST", "community/posts", r -> {
            JsonObject post = r.bodyObject().deepCopy();
            if (Store.strOf(post, "content").isBlank() && Store.strOf(post, "title").isBlank()) throw new ApiError(400, "Empty post");
            post.addProperty("userId", meId(r));
            store.insert("posts", post);
            return obj("id", Store.intOf(post, "id"), "postId", Store.intOf(post, "id"));
        });
        server.route("GET", "community/posts/{post_id}", r -> {
            JsonObject post = store.find("posts", r.intVar("post_id"));
            if (post == null) throw new ApiError(404, "No such post");
            post.addProperty("viewCount", Store.intOf(post, "viewCount") + 1);
            return postView(post);
        });
        server.route("DELETE", "community/posts/{post_id}", r -> removeOwn(r, "posts", r.intVar("post_id")));
        server.route("GET", "community/posts/{post_id}/comments", r -> comments("postComments", "postId", r.intVar("post_id"), r.intParam("offset", 0), r.intParam("limit", 20)));
        server.route("POST", "community/posts/{post_id}/comments", r -> {
            if (store.find("posts", r.intVar("post_id")) == null) throw new ApiError(404, "No such post");
            return addComment(r, "postComments", "postId", r.intVar("post_id"));
        });
        server.route("DELETE", "community/posts/{post_id}/comments/{comment_id}", r -> removeOwn(r, "postComments", r.intVar("comment_id")));
        server.route("POST", "users/votes", r -> {
            JsonObject vote = r.bodyObject().deepCopy();
            vote.addProperty("userId", meId(r));
            store.insert("votes", vote);
            return null;
        });
        server.route("POST", "users/votes/{user_vote_id}/vote", r -> {
            int me = meId(r);
            int voteId = r.intVar("user_vote_id");
            JsonObject vote = store.find("votes", voteId);
            if (vote == null) throw new ApiError(404, "No such vote");
            List<Integer> option = bodyIds(r, "optionId", "option_id", "optionIds");
            if (option.isEmpty()) throw new ApiError(400, "No option chosen");
            // A member votes once.
            if (store.first("voteCasts", o -> Store.matches(o, "voteId", voteId) && Store.matches(o, "userId", me)) != null) throw new ApiError(409, "Already voted");
            store.insert("voteCasts", obj("voteId", voteId, "userId", me, "optionId", option.get(0)));
            return voteView(vote, me);
        });
        server.route("GET", "users/votes/{user_vote_id}", r -> {
            JsonObject vote = store.find("votes", r.intVar("user_vote_id"));
            if (vote == null) throw new ApiError(404, "No such vote");
            return voteView(vote, viewer(r));
        });
        server.route("DELETE", "users/votes/{user_vote_id}", r -> removeOwn(r, "votes", r.intVar("user_vote_id")));
        server.route("GET", "community/user-votes", r -> {
            Integer cat = r.intOrNull("category_id");
            Integer viewer = viewer(r);
            return cursorPage(store.where("votes", o -> cat == null || Store.matches(o, "categoryId", cat)), r, v -> voteView(v, viewer));
        });
        server.route("GET", "users/me/votes", r -> {
            int me = meId(r);
            return cursorPage(store.where("votes", o -> Store.matches(o, "userId", me)), r, v -> voteView(v, me));
        });
        server.route("GET", "users/votes/notice", r -> new JsonArray());
        server.route("GET", "community/user-votes/{user_vote_id}/comments", r -> comments("voteComments", "voteId", r.intVar("user_vote_id"), r.intParam("offset", 0), r.intParam("limit", 20)));
        server.route("POST", "community/user-votes/{user_vote_id}/comments", r -> {
            if (store.find("votes", r.intVar("user_vote_id")) == null) throw new ApiError(404, "No such vote");
            return addComment(r, "voteComments", "voteId", r.intVar("user_vote_id"));
        });
        server.route("DELETE", "community/user-votes/{user_vote_id}/comments/{comment_id}", r -> removeOwn(r, "voteComments", r.intVar("comment_id")));
        server.route("GET", "users/me/follow/users", r -> {
            int me = meId(r);
            JsonArray a = new JsonArray();
            store.where("follows", o -> Store.matches(o, "userId", me)).forEach(f -> {
                JsonObject w = writer(Store.intOf(f, "followeeId"));
                JsonObject u = store.find("users", Store.intOf(f, "followeeId"));
                if (u != null) w.add("reviewCount", userView(u).get("reviewCount"));
                if (u != null) w.add("grade", userView(u).get("grade"));
                a.add(w);
            });
            return a;
        });
        server.route("POST", "users/me/follow/users", r -> {
            int me = meId(r);
            for (int id : bodyIds(r, "userIds", "followeeIds", "userId")) {
                if (store.find("users", id) == null) throw new ApiError(404, "No such user");
                store.remove("follows", o -> Store.matches(o, "userId", me) && Store.matches(o, "followeeId", id));
                store.insert("follows", obj("userId", me, "followeeId", id));
            }
            return null;
        });
        server.route("DELETE", "users/me/follow/users/{followee_id}", r -> {
            int me = meId(r);
            store.remove("follows", o -> Store.matches(o, "userId", me) && Store.matches(o, "followeeId", r.intVar("followee_id")));
            return null;
        });
        server.route("GET", "users/{user_id}/blocks", r -> {
            int me = meId(r);
            JsonArray a = new JsonArray();
            store.where("blocks", o -> Store.matches(o, "userId", me)).forEach(b -> {
                JsonObject v = b.deepCopy();
                v.add("blockedUser", writer(Store.intOf(b, "blockedUserId")));
                a.add(v);
            });
            return a;
        });
        server.route("POST", "users/{user_id}/blocks", r -> {
            int me = meId(r);
            List<Integer> ids = bodyIds(r, "blockedUserId", "userId", "targetUserId");
            if (ids.isEmpty()) throw new ApiError(400, "No user to block");
            return store.insert("blocks", obj("userId", me, "blockedUserId", ids.get(0)));
        });
        server.route("DELETE", "users/{user_id}/blocks/{block_id}", r -> {
            JsonObject b = store.find("blocks", r.intVar("block_id"));
            removeOwn(r, "blocks", r.intVar("block_id"));
            return b;
        });
    }

    // ---- favourites ----

    private void registerFavourites() {
        Handler folders = r -> {
            int me = meId(r);
            JsonArray a = new JsonArray();
            store.where("folders", o -> Store.matches(o, "userId", me)).forEach(f -> a.add(folderView(f)));
            return a;
        };
        server.route("GET", "products/favorites/folders", folders);
        server.route("PATCH", "users/me/favorite/product-folders/{folder_id}", r -> {
            JsonObject f = ownFolder(r, r.intVar("folder_id"));
            String name = r.field("name");
            if (name == null || name.isBlank()) throw new ApiError(400, "Folder name is required");
            f.addProperty("name", name);
            return folderView(f);
        });
        server.route("POST", "users/me/favorite/product-folders", r -> {
            int me = meId(r);
            String name = r.field("name");
            if (name == null || name.isBlank()) throw new ApiError(400, "Folder name is required");
            if (store.first("folders", o -> Store.matches(o, "userId", me) && Store.strOf(o, "name").equals(name)) != null) throw new ApiError(409, "Folder exists");
            return folderView(store.insert("folders", obj("userId", me, "name", name)));
        });
        server.route("DELETE", "users/me/favorite/product-folders/{folder_id}", r -> {
            JsonObject f = ownFolder(r, r.intVar("folder_id"));
            store.remove("folders", o -> o == f);
            store.remove("folderProducts", o -> Store.matches(o, "folderId", Store.intOf(f, "id")));
            return null;
        });
        server.route("GET", "users/me/favorite/product-folders/{folder_id}/products", r -> {
            JsonObject f = ownFolder(r, r.intVar("folder_id"));
            List<JsonObject> rows = newestFirst(store.where("folderProducts", o -> Store.matches(o, "folderId", Store.intOf(f, "id"))));
            int offset = r.intParam("offset", 0);
            List<JsonObject> page = slice(rows, offset, r.intParam("limit", 20));
            JsonArray a = new JsonArray();
            for (JsonObject fp : page) {
                JsonObject p = store.find("products", Store.intOf(fp, "productId"));
                if (p != null) a.add(obj("id", Store.intOf(fp, "id"), "product", productView(p)));
            }
            return withMeta(a, pageMeta(rows.size(), offset, page.size()));
        });
        server.route("POST", "users/me/favorite/product-folders/{folder_id}/products", r -> {
            JsonObject f = ownFolder(r, r.intVar("folder_id"));
            int folderId = Store.intOf(f, "id");
            for (int id : bodyIds(r, "productIds", "productId", "products")) {
                product(r, String.valueOf(id));
                store.remove("folderProducts", o -> Store.matches(o, "folderId", folderId) && Store.matches(o, "productId", id));
                store.insert("folderProducts", obj("folderId", folderId, "userId", Store.intOf(f, "userId"), "productId", id));
            }
            return null;
        });
        server.route("DELETE", "users/me/favorite/product-folders/{folder_id}/products", r -> {
            JsonObject f = ownFolder(r, r.intVar("folder_id"));
            List<Integer> ids = bodyIds(r, "productIds", "productId", "products");
            // The app's request names the products comma-joined, or "all".
            boolean all = "all".equals(r.field("productIds"));
            store.remove("folderProducts", o -> Store.matches(o, "folderId", Store.intOf(f, "id")) && (all || ids.contains(Store.intOf(o, "productId"))));
            return null;
        });
        server.route("DELETE", "users/me/favorite/products/{product_id}", r -> {
            int me = meId(r);
            store.remove("folderProducts", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", r.intVar("product_id")));
            return null;
        });
        server.route("GET", "users/me/pick-products", r -> {
            int me = meId(r);
            List<JsonObject> picks = store.where("picks", o -> Store.matches(o, "userId", me));
            if (!"oldest".equals(r.param("ordering"))) newestFirst(picks);
            JsonArray a = new JsonArray();
            for (JsonObject pick : picks) {
                JsonObject p = store.find("products", Store.intOf(pick, "productId"));
                if (p == null) continue;
                JsonObject brand = brandView(Store.intOf(p, "brandId"));
                a.add(obj("id", Store.intOf(pick, "id"), "product", productView(p), "createdAt", Store.strOf(pick, "createdAt"),
                        "productId", Store.intOf(p, "id"), "thumbnailUrl", Store.strOf(p, "imageUrl"),
                        "brandName", brand == null ? "" : Store.strOf(brand, "name"), "productName", Store.strOf(p, "name")));
            }
            return a;
        });
        server.route("POST", "users/me/pick-products", r -> {
            int me = meId(r);
            List<Integer> ids = bodyIds(r, "productIds", "productId");
            for (int id : ids) product(r, String.valueOf(id));
            // The picker sends the whole list: it replaces the member's items.
            store.remove("picks", o -> Store.matches(o, "userId", me));
            for (int id : ids) {
                store.insert("picks", obj("userId", me, "productId", id));
            }
            return null;
        });
        server.route("GET", "users/me/favorite/brands", r -> {
            int me = meId(r);
            JsonArray a = new JsonArray();
            for (JsonObject fb : slice(store.where("favoriteBrands", o -> Store.matches(o, "userId", me)), r.intParam("offset", 0), r.intParam("limit", 20))) {
                a.add(brandView(Store.intOf(fb, "brandId")));
            }
            return a;
        });
        server.route("DELETE", "users/me/favorite/brands", r -> {
            int me = meId(r);
            List<Integer> ids = bodyIds(r, "brandIds", "brandId");
            store.remove("favoriteBrands", o -> Store.matches(o, "userId", me) && ids.contains(Store.intOf(o, "brandId")));
            return null;
        });
    }

    // ---- events and applications ----

    private void registerEvents() {
        server.route("GET", "events", r -> {
            List<JsonObject> rows = events(r, "categoryIndex");
            return raw(eventList(slice(rows, r.intParam("currentItemCount", 0), r.intParam("limit", 20)), r));
        });
        server.route("GET", "events/categories", r -> raw(Store.array(store.all("eventCategories"))));
        // The benefit events' categories: all of them (id 0), then each category that has an event other than a free trial.
        server.route("GET", "ad/event/events/categories", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("id", 0, "name", "All"));
            for (JsonObject c : store.all("eventCategories"))
                if (!store.where("events", e -> Store.matches(e, "categoryId", Store.intOf(c, "id")) && !(e.has("isFreeTrial") && e.get("isFreeTrial").getAsBoolean())).isEmpty()) a.add(c);
            return a;
        });
        // The free trials' categories: all of them (id 0), then each category that has a free trial.
        server.route("GET", "ad/event/free-trial-events/categories", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("id", 0, "name", "All"));
            for (JsonObject c : store.all("eventCategories"))
                if (!store.where("events", e -> Store.matches(e, "categoryId", Store.intOf(c, "id")) && e.has("isFreeTrial") && e.get("isFreeTrial").getAsBoolean()).isEmpty()) a.add(c);
            return a;
        });
        server.route("GET", "ad/event/events", r -> {
            List<JsonObject> rows = events(r, "category_id");
            // The benefit events' own list asks for a status as its target: the open or the ended events other than free trials.
            if ("IN_PROGRESS".equals(r.param("target")) || "TERMINATED".equals(r.param("target")))
                rows.removeIf(e -> e.has("isFreeTrial") && e.get("isFreeTrial").getAsBoolean() || EventsApi.isOpen(e) != "IN_PROGRESS".equals(r.param("target")));
            return eventList(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)), r);
        });
        server.route("GET", "ad/event/free-trial-events", r -> {
            List<JsonObject> rows = events(r, "category_id");
            rows.removeIf(e -> !e.has("isFreeTrial") || !e.get("isFreeTrial").getAsBoolean());
            // The free trials' own list asks for a status as its target: the open ones or the ended ones.
            if ("IN_PROGRESS".equals(r.param("target")) || "TERMINATED".equals(r.param("target")))
                rows.removeIf(e -> EventsApi.isOpen(e) != "IN_PROGRESS".equals(r.param("target")));
            int offset = r.intParam("offset", 0);
            List<JsonObject> page = slice(rows, offset, r.intParam("limit", 20));
            return withMeta(eventList(page, r), pageMeta(rows.size(), offset, page.size()));
        });
        server.route("GET", "events/{event_index}", r -> {
            JsonObject e = store.find("events", r.intVar("event_index"));
            if (e == null) throw new ApiError(404, "No such event");
            if (r.boolParam("viewCount")) e.addProperty("viewCount", Store.intOf(e, "viewCount") + 1);
            JsonObject v = eventView(e, viewer(r));
            v.getAsJsonObject("creative").addProperty("id", r.intParam("creative_id", 0));
            return raw(v);
        });
        server.route("GET", "events/{event_index}/winners", r -> {
            int id = r.intVar("event_index");
            JsonObject e = store.find("events", id);
            if (e == null) throw new ApiError(404, "No such event");
            List<JsonObject> winners = store.where("applications", o -> Store.matches(o, "eventId", id) && o.has("isWon") && o.get("isWon").getAsBoolean());
            JsonArray a = new JsonArray();
            winners.forEach(w -> a.add(writer(Store.intOf(w, "userId"))));
            Integer viewer = viewer(r);
            return raw(obj("eventId", id, "winners", a, "isWinner", viewer != null && winners.stream().anyMatch(w -> Store.matches(w, "userId", viewer))));
        });
        server.route("GET", "ad/event/events/applies", r -> {
            int me = meId(r);
            boolean won = r.boolParam("is_won");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : newestFirst(store.where("applications", o -> Store.matches(o, "userId", me)
                    && (!won || o.has("isWon") && o.get("isWon").getAsBoolean())))) {
                JsonObject e = store.find("events", Store.intOf(a, "eventId"));
                if (e != null) rows.add(e);
            }
            return eventList(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)), r);
        });
        server.route("GET", "users/{user_id}/applies/events/{event_index}", r -> {
            int me = meId(r);
            int id = r.intVar("event_index");
            JsonObject a = store.first("applications", o -> Store.matches(o, "eventId", id) && Store.matches(o, "userId", me));
            return raw(a != null ? a : obj("eventId", id, "isApplied", false));
        });
        server.route("POST", "users/{user_id}/applies/events", r -> {
            int me = meId(r);
            List<Integer> found = bodyIds(r, "eventIndex", "eventId", "event_index");
            int id = found.isEmpty() ? -1 : found.get(0);
            JsonObject event = store.find("events", id);
            if (event == null) throw new ApiError(404, "No such event");
            if (!EventsApi.isOpen(event)) throw new ApiError(409, "The event has ended");
            if (store.first("applications", o -> Store.matches(o, "eventId", id) && Store.matches(o, "userId", me)) != null) throw new ApiError(409, "Already applied");
            JsonObject a = r.bodyObject().deepCopy();
            a.addProperty("eventId", id);
            a.addProperty("userId", me);
            a.addProperty("isApplied", true);
            a.addProperty("isWon", false);
            store.insert("applications", a);
            return raw(obj("isSuccess", true, "result", true, "eventId", id, "resultCode", 0, "resultMessage", "Applied"));
        });
        server.route("DELETE", "users/{user_id}/applies/events/{event_index}", r -> {
            int me = meId(r);
            int id = r.intVar("event_index");
            if (store.remove("applications", o -> Store.matches(o, "eventId", id) && Store.matches(o, "userId", me)) == 0) throw new ApiError(404, "Not applied");
            return raw(obj("eventId", id, "isApplied", false));
        });
        server.route("GET", "events/{event_id}/comments", r -> comments("eventComments", "eventId", r.intVar("event_id"), r.intParam("offset", 0), r.intParam("limit", 20)));
        server.route("POST", "events/{event_id}/comments", r -> addComment(r, "eventComments", "eventId", r.intVar("event_id")));
        server.route("DELETE", "events/{event_id}/comments/{comment_id}", r -> removeOwn(r, "eventComments", r.intVar("comment_id")));
        server.route("GET", "users/me/channel-talk", r -> {
            JsonObject u = me(r);
            String memberId = String.valueOf(Store.intOf(u, "id"));
            String nickname = Store.strOf(u, "nickname");
            // The support chat's member: the user's id signed by the server, the names shown to the agents.
            return obj("appId", "local", "memberId", memberId, "userSign", Store.hash(memberId), "profileName", nickname,
                    "memberName", nickname, "memberPhone", Store.strOf(u, "phone"), "unsubscribed", false,
                    "appIdTest", "local-test", "unsubscribedTest", false);
        });
        server.route("GET", "users/me/check-event-profile", r -> {
            JsonObject u = me(r);
            boolean complete = !Store.strOf(u, "skinType").isEmpty() && !Store.strOf(u, "gender").isEmpty() && Store.intOf(u, "birthYear") > 0;
            return obj("isCompleted", complete);
        });
        server.route("GET", "users/{user_id}/address", r -> {
            int me = meId(r);
            JsonObject a = store.first("addresses", o -> Store.matches(o, "userId", me));
            return raw(a != null ? a : new JsonObject());
        });
        server.route("POST", "users/{user_id}/address", r -> {
            int me = meId(r);
            store.remove("addresses", o -> Store.matches(o, "userId", me));
            JsonObject a = r.bodyObject().deepCopy();
            a.addProperty("userId", me);
            store.insert("addresses", a);
            return raw(obj("isSuccess", true, "result", true));
        });
    }
}
