/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * A sample goods' reviewed products: what the reviewers of the product that it is a sample of reviewed too.
 */
package localserver;

import static localserver.Api.obj;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import localserver.LocalServer.ApiError;

final class SampleReviewApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    SampleReviewApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        // The products (sold as goods) that the users who reviewed the sampled product (that of the goods that the
        // sample goods is a sample of: its sampleGoods row's sampleOf; else its own) reviewed too: the most reviewed
        // first (rank from 1; count: how many of those users reviewed it; ties by product id).
        server.route("GET", "commerce/sample-goods/{goods_id}/review-products", r -> {
            int goodsId = r.intVar("goods_id");
            JsonObject row = store.first("sampleGoods", o -> Store.matches(o, "goodsId", goodsId) && o.has("sampleOf"));
            JsonObject sample = api.goodsProduct(row == null ? goodsId : Store.intOf(row, "sampleOf"));
            if (sample == null) throw new ApiError(404, "No goods " + goodsId);
            int sampleId = Store.intOf(sample, "id");
            Set<Integer> reviewers = store.where("reviews", o -> Store.matches(o, "productId", sampleId)).stream()
                    .map(o -> Store.intOf(o, "userId")).collect(Collectors.toSet());
            Map<Integer, Integer> counts = new TreeMap<>();
            for (JsonObject review : store.where("reviews", o -> reviewers.contains(Store.intOf(o, "userId")))) {
                int productId = Store.intOf(review, "productId");
                if (productId != sampleId) counts.merge(productId, 1, Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : ranked) {
                JsonObject product = store.find("products", e.getKey());
                if (product == null || !product.has("goodsId")) continue;
                String name = Store.strOf(product, "name");
                items.add(obj("goods", obj("id", Store.intOf(product, "goodsId"), "name", name), "rank", items.size() + 1,
                        "count", e.getValue(), "product", obj("id", e.getKey(), "name", name)));
            }
            return obj("items", Store.array(items));
        });
    }
}
