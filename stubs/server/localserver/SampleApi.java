/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The sample goods that can be requested, grouped by category (the seed's sampleGoods and the
 * products that sell their goods).
 */
package localserver;

import static localserver.Api.obj;
import static localserver.Api.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SampleApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    SampleApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        // One group a category (its name, under its parent's name), in the seed's order; only the
        // category third_category_id when it is given (not 0); page (from 1) and size page the groups.
        server.route("GET", "commerce/sample-goods/groups", r -> {
            int categoryId = r.intParam("third_category_id", 0);
            Map<JsonObject, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject sample : store.all("sampleGoods")) {
                String code = Store.strOf(sample, "categoryCode");
                JsonObject category = store.first("categories", c -> Store.strOf(c, "code").equals(code));
                JsonObject product = api.goodsProduct(Store.intOf(sample, "goodsId"));
                if (category == null || product == null || categoryId != 0 && Store.intOf(category, "id") != categoryId) continue;
                JsonObject brand = store.find("brands", Store.intOf(product, "brandId"));
                groups.computeIfAbsent(category, c -> new JsonArray()).add(obj(
                        "goodsId", Store.intOf(sample, "goodsId"),
                        "imageUrl", Store.strOf(product, "imageUrl"),
                        "caption", Store.strOf(product, "capacity"),
                        "brandName", brand == null ? "" : Store.strOf(brand, "name"),
                        "name", Store.strOf(product, "name"),
                        "badgeText", Store.strOf(sample, "badge")));
            }
            List<JsonObject> rows = new ArrayList<>();
            groups.forEach((category, goods) -> {
                JsonObject parent = store.find("categories", Store.intOf(category, "parentId"));
                rows.add(obj("title", Store.strOf(category, "name"),
                        "description", parent == null ? "" : Store.strOf(parent, "name"), "goodsList", goods));
            });
            int size = Math.max(1, r.intParam("size", 10));
            int page = Math.max(1, r.intParam("page", 1));
            return Store.array(slice(rows, (page - 1) * size, size));
        });
    }

    /** The sample goods of a goods (a sampleGoods row whose sampleOf is that goods): its goods id, or null. */
    static Integer sampleGoodsId(Store store, int goodsId) {
        JsonObject sample = store.first("sampleGoods", o -> Store.matches(o, "sampleOf", goodsId));
        return sample == null ? null : Store.intOf(sample, "goodsId");
    }

    /**
     * The sample goods of a product's category, as its goods' sampleGoods: the category (code, id,
     * name) and how many sample goods it has; null when it has none.
     */
    static JsonObject categorySamples(Store store, JsonObject product) {
        JsonObject category = store.find("categories", Store.intOf(product, "categoryId"));
        if (category == null) return null;
        String code = Store.strOf(category, "code");
        int count = store.where("sampleGoods", o -> Store.strOf(o, "categoryCode").equals(code)).size();
        return count == 0 ? null : obj("category", obj("code", code, "id", Store.intOf(category, "id"),
                "name", Store.strOf(category, "name"), "count", count));
    }
}
