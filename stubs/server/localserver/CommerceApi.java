/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The commerce endpoints of app.api.CommerceWebService (goods, goods search, banners, shortcuts,
 * tabs, coupons, benefits, points, cart and wishes). Its models name their fields in snake_case.
 * The cart is the one the commerce web pages show.
 */
package localserver;

import static localserver.Api.obj;
import static localserver.Api.raw;
import static localserver.Api.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import localserver.LocalServer.ApiError;

final class CommerceApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    CommerceApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    private List<JsonObject> goods() {
        return store.where("products", p -> p.has("goodsId") && !p.get("goodsId").isJsonNull());
    }

    private static int discountRate(JsonObject p) {
        int price = Store.intOf(p, "price");
        return price == 0 ? 0 : (price - Store.intOf(p, "salePrice")) * 100 / price;
    }

    /** A goods in the commerce API's form. */
    private JsonObject goodsView(JsonObject p) {
        JsonObject brand = api.brandView(Store.intOf(p, "brandId"));
        return obj("id", Store.intOf(p, "goodsId"), "product_id", Store.intOf(p, "id"), "name", Store.strOf(p, "name"),
                "brand", brand == null ? null : Store.strOf(brand, "name"), "image_url", Store.strOf(p, "imageUrl"),
                "price", Store.intOf(p, "price"), "sale_price", Store.intOf(p, "salePrice"), "discount_rate", discountRate(p));
    }

    private JsonArray goodsList(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(p -> a.add(goodsView(p)));
        return a;
    }

    private JsonObject goodsById(int goodsId) {
        JsonObject p = api.goodsProduct(goodsId);
        if (p == null) throw new ApiError(404, "No such goods: " + goodsId);
        return p;
    }

    private void sort(List<JsonObject> rows, String order) {
        String o = order == null ? "" : order.toLowerCase(Locale.ROOT);
        if (o.contains("discount")) rows.sort(Comparator.comparingInt(CommerceApi::discountRate).reversed());
        else if (o.contains("low") || o.equals("price")) rows.sort(Comparator.comparingInt(p -> Store.intOf(p, "salePrice")));
        else if (o.contains("high")) rows.sort(Comparator.comparingInt((JsonObject p) -> Store.intOf(p, "salePrice")).reversed());
        else rows.sort(Comparator.comparingDouble(api::score).reversed());
    }

    /** The rows of the given categories (codes comma-joined: any of them) and their sub-categories; all rows without a code. */
    private List<JsonObject> inCategory(String codes, List<JsonObject> rows) {
        if (codes == null || codes.isBlank()) return rows;
        java.util.Set<Integer> cats = new java.util.HashSet<>();
        for (String code : codes.split(",")) cats.addAll(api.categoryCodeTree(code.trim()));
        return rows.stream().filter(p -> cats.contains(Store.intOf(p, "categoryId"))).collect(Collectors.toList());
    }

    void register() {
        server.route("GET", "commerce/shopping/tabs", r -> Store.array(store.all("shoppingTabs")));
        server.route("GET", "commerce/shortcuts", r -> Store.array(store.where("shortcuts", s -> Store.strOf(s, "type").equals("SHOPPING"))));
        server.route("GET", "commerce/banners", r -> {
            String placement = String.valueOf(r.param("placement"));
            JsonArray a = new JsonArray();
            for (JsonObject b : store.where("banners", o -> Store.strOf(o, "placement").equals(placement))) {
                a.add(obj("id", Store.intOf(b, "id"), "title", Store.strOf(b, "title"), "image_url", Store.strOf(b, "imageUrl"), "landing_url", Store.strOf(b, "landingUrl")));
            }
            return a;
        });
        server.route("GET", "commerce/coupons/{coupon_id}", r -> {
            JsonObject c = store.find("coupons", r.intVar("coupon_id"));
            if (c == null) throw new ApiError(404, "No such coupon");
            return obj("id", Store.intOf(c, "id"), "name", Store.strOf(c, "name"), "discount_rate", Store.intOf(c, "discountRate"),
                    "discount_amount", Store.intOf(c, "discountAmount"), "min_price", Store.intOf(c, "minPrice"));
        });
        server.route("GET", "commerce/goods", r -> {
            Integer productId = r.intOrNull("product_id");
            Integer goodsId = r.intOrNull("goods_id");
            List<JsonObject> rows = goods().stream().filter(p -> (productId == null || Store.matches(p, "id", productId))
                    && (goodsId == null || Store.matches(p, "goodsId", goodsId))).collect(Collectors.toList());
            return goodsList(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)));
        });
        server.route("GET", "commerce/goods/{goods_id}/related", r -> {
            JsonObject base = goodsById(r.intVar("goods_id"));
            List<JsonObject> rows = goods().stream().filter(p -> p != base && (Store.matches(p, "categoryId", Store.intOf(base, "categoryId"))
                    || Store.matches(p, "brandId", Store.intOf(base, "brandId")))).collect(Collectors.toList());
            sort(rows, null);
            return goodsList(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)));
        });
        server.route("GET", "commerce/goods/{goods_id}/maximum-benefit", r -> {
            JsonObject p = goodsById(r.intVar("goods_id"));
            int price = Store.intOf(p, "salePrice");
            JsonObject best = null;
            int bestDiscount = 0;
            for (JsonObject c : store.all("coupons")) {
                if (price < Store.intOf(c, "minPrice")) continue;
                int discount = Store.intOf(c, "discountAmount") + price * Store.intOf(c, "discountRate") / 100;
                if (discount > bestDiscount) {
                    bestDiscount = discount;
                    best = c;
                }
            }
            int point = (price - bestDiscount) / 100;
            JsonArray benefits = new JsonArray();
            if (best != null) benefits.add(obj("type", "coupon", "title", Store.strOf(best, "name"), "amount", bestDiscount));
            benefits.add(obj("type", "point", "title", "1% points", "amount", point));
            JsonObject next = store.all("coupons").stream().filter(c -> Store.intOf(c, "minPrice") > price)
                    .min(Comparator.comparingInt(c -> Store.intOf(c, "minPrice"))).orElse(null);
            return obj("benefit_amount", bestDiscount + point, "benefit_price", price - bestDiscount - point, "benefits", benefits, "bonus_benefit", next == null ? obj("amount", 0, "minimum_amount", 0)
                    : obj("amount", Store.intOf(next, "discountAmount"), "minimum_amount", Store.intOf(next, "minPrice")));
        });
        server.route("GET", "commerce/brands/{brand_seq}/recommendations", r -> {
            int brand = r.intVar("brand_seq");
            if (api.brandView(brand) == null) throw new ApiError(404, "No such brand");
            List<JsonObject> rows = goods().stream().filter(p -> Store.matches(p, "brandId", brand)).collect(Collectors.toList());
            sort(rows, null);
            return goodsList(slice(rows, 0, r.intParam("limit", 10)));
        });
        server.route("GET", "commerce/sale-goods", r -> {
            List<JsonObject> rows = inCategory(r.param("category_code"), goods());
            Integer productId = r.intOrNull("product_id");
            // A product's goods: its own and the goods sets that sell it.
            if (productId != null) rows.removeIf(p -> !Store.matches(p, "id", productId) && store.first("goodsSets", o -> Store.matches(o, "goodsId",
                    Store.intOf(p, "goodsId")) && o.getAsJsonArray("productIds").contains(new com.google.gson.JsonPrimitive(productId))) == null);
            // The shop's goods list (ShoppingActivity): its own goods, goods at a limited (discounted) price, an attribute's goods.
            if (r.boolParam("is_only_valrazo")) rows.removeIf(p -> !(p.has("onlyValrazo") && p.get("onlyValrazo").getAsBoolean()));
            if (r.boolParam("is_limited_price_badge")) rows.removeIf(p -> discountRate(p) == 0);
            Integer attribute = r.intOrNull("product_attribute_id");
            if (attribute != null) rows.removeIf(p -> store.first("productAttributeLinks", l -> Store.matches(l, "productId", Store.intOf(p, "id")) && Store.matches(l, "attributeId", attribute)) == null);
            sort(rows, r.param("sort"));
            return goodsList(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)));
        });
        server.route("GET", "commerce/special-price-goods", r -> {
            Integer productId = r.intOrNull("product_id");
            List<JsonObject> rows = goods();
            rows.removeIf(p -> discountRate(p) == 0);
            // The app asks by the shown goods' id (its product_id parameter): the other goods of that goods' category.
            if (productId != null) {
                JsonObject base = store.first("products", o -> Store.matches(o, "goodsId", productId));
                rows.removeIf(p -> Store.matches(p, "goodsId", productId) || (base != null && !Store.matches(p, "categoryId", Store.intOf(base, "categoryId"))));
            }
            rows.sort(Comparator.comparingInt(CommerceApi::discountRate).reversed());
            JsonArray a = new JsonArray();
            rows.forEach(p -> a.add(obj("id", Store.intOf(p, "goodsId"), "name", Store.strOf(p, "name"), "image_url", Store.strOf(p, "imageUrl"),
                    "price", Store.intOf(p, "price"), "sale_price", Store.intOf(p, "salePrice"))));
            return raw(a);
        });
        server.route("GET", "commerce/search/goods", r -> {
            String q = r.param("query") == null ? "" : r.param("query").trim().toLowerCase(Locale.ROOT);
            if (!q.isEmpty()) store.insert("goodsSearches", obj("query", q));
            Integer min = r.intOrNull("min_price");
            Integer max = r.intOrNull("max_price");
            List<JsonObject> rows = inCategory(r.param("filter"), goods()).stream().filter(p -> {
                JsonObject brand = api.brandView(Store.intOf(p, "brandId"));
                String text = (Store.strOf(p, "name") + " " + (brand == null ? "" : Store.strOf(brand, "name"))).toLowerCase(Locale.ROOT);
                int price = Store.intOf(p, "salePrice");
                return text.contains(q) && (min == null || price >= min) && (max == null || price <= max);
            }).collect(Collectors.toList());
            sort(rows, r.param("order"));
            int offset = r.intParam("offset", 0);
            List<JsonObject> page = slice(rows, offset, r.intParam("limit", 20));
            JsonArray items = new JsonArray();
            page.forEach(p -> items.add(obj("entity", goodsView(p))));
            JsonArray categories = new JsonArray();
            for (JsonObject c : store.where("categories", c -> Store.intOf(c, "depth") == 1)) {
                categories.add(obj("id", Store.strOf(c, "code"), "title", Store.strOf(c, "name"), "type", "category", "detail", null));
            }
            JsonArray filters = new JsonArray();
            filters.add(obj("id", "category", "title", "Category", "type", "trigger_chip", "detail", obj("type", "chips", "children", categories, "min", null, "max", null)));
            int low = goods().stream().mapToInt(p -> Store.intOf(p, "salePrice")).min().orElse(0);
            int high = goods().stream().mapToInt(p -> Store.intOf(p, "salePrice")).max().orElse(0);
            filters.add(obj("id", "PRICE", "title", "Price", "type", "trigger_chip", "detail", obj("type", "slider", "children", null, "min", low, "max", high)));
            JsonArray sorts = new JsonArray();
            for (String o : new String[]{"popular", "discount", "price_low", "price_high"}) {
                sorts.add(obj("order", obj("value", o, "is_default", o.equals("popular"))));
            }
            JsonObject result = obj("page_info", obj("total", rows.size(), "remaining", Math.max(0, rows.size() - offset - page.size())),
                    "filters", filters, "sort_options", sorts);
            return raw(obj("result", result, "items", items));
        });
        server.route("GET", "commerce/search/popular-keywords", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            store.all("keywords").forEach(k -> counts.put(Store.strOf(k, "keyword"), 0));
            store.all("goodsSearches").forEach(s -> counts.merge(Store.strOf(s, "query"), 1, Integer::sum));
            JsonArray a = new JsonArray();
            counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10).forEach(e -> a.add(e.getKey()));
            return a;
        });
        server.route("POST", "commerce/users/{user_id}/carts", r -> {
            int me = api.meId(r);
            JsonArray added = new JsonArray();
            JsonElement items = r.bodyObject().get("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) throw new ApiError(400, "No items");
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int goodsId = Store.intOf(item, "goodsId");
                JsonObject goods = goodsById(goodsId);
                int quantity = Math.max(1, Store.intOf(item, "quantity"));
                // No more than the goods' stock (the seed's, else plenty) is put into a cart.
                if (quantity > (goods.has("stock") ? Store.intOf(goods, "stock") : 99)) throw new ApiError(400, "Not enough stock");
                JsonObject line = store.first("cart", o -> Store.matches(o, "userId", me) && Store.matches(o, "goodsId", goodsId));
                // A checked add (use_auth=false, the app's duplicate check) of goods already in the cart is refused.
                if (line != null && "false".equals(r.param("use_auth"))) throw new ApiError(422, "Already in the cart");
                if (line == null) line = store.insert("cart", obj("userId", me, "goodsId", goodsId, "optionId", Store.intOf(item, "optionId"), "quantity", quantity));
                else line.addProperty("quantity", Store.intOf(line, "quantity") + quantity);
                added.add(obj("cart_id", Store.intOf(line, "id")));
            }
            return raw(added);
        });
        server.route("POST", "commerce/users/{user_id}/wishes", r -> {
            int me = api.meId(r);
            JsonObject p = goodsById(Store.intOf(r.bodyObject(), "goodsId"));
            int productId = Store.intOf(p, "id");
            JsonObject pick = store.first("picks", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", productId));
            if (pick == null) pick = store.insert("picks", obj("userId", me, "productId", productId));
            return new com.google.gson.JsonPrimitive(Store.intOf(pick, "id"));
        });
        server.route("DELETE", "commerce/users/{user_id}/wishes/{wish_id}", r -> {
            int me = api.meId(r);
            int id = r.intVar("wish_id");
            if (store.remove("picks", o -> Store.matches(o, "userId", me) && Store.matches(o, "id", id)) == 0) throw new ApiError(404, "No such wish");
            return null;
        });
        server.route("GET", "commerce/users/me/points", r -> {
            int me = api.meId(r);
            List<JsonObject> logs = store.where("pointLogs", o -> Store.matches(o, "userId", me));
            java.util.Collections.reverse(logs);
            int size = r.intParam("size", 20);
            JsonArray a = new JsonArray();
            for (JsonObject l : slice(logs, Math.max(0, r.intParam("page", 1) - 1) * size, size)) {
                a.add(obj("title", Store.strOf(l, "title"), "point", Store.intOf(l, "point"), "created_at", Store.strOf(l, "createdAt")));
            }
            return raw(a);
        });
        // Points expire a year after they are earned; the banner shows those that expire within 30 days.
        server.route("GET", "commerce/users/me/point-expire-banner", r -> {
            int me = api.meId(r);
            OffsetDateTime now = OffsetDateTime.now();
            int amount = 0;
            String first = null;
            for (JsonObject l : store.where("pointLogs", o -> Store.matches(o, "userId", me))) {
                OffsetDateTime expires = OffsetDateTime.parse(Store.strOf(l, "createdAt")).plusYears(1);
                if (expires.isAfter(now) && expires.isBefore(now.plusDays(30))) {
                    amount += Store.intOf(l, "point");
                    String day = expires.toLocalDate().toString();
                    if (first == null || day.compareTo(first) < 0) first = day;
                }
            }
            return obj("point_amount", amount, "expire_date", first, "landing_url", amount > 0 ? "/mypage/points" : null);
        });
    }

}
