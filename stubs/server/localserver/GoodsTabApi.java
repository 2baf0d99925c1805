/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The product detail's goods tab: the goods' images and detail images (the seed's goodsImages, under this
 * server's address, which serves no image: the app keeps them as they are and shows its placeholder), the mark
 * of curated goods (a curator's collection holds their product), and the curator who picked goods with the
 * curator's other goods.
 */
package localserver;

import static localserver.Api.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashSet;
import java.util.Set;
import localserver.LocalServer.ApiError;

final class GoodsTabApi {
    private final LocalServer server;
    private final Store store;

    GoodsTabApi(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "curators/goods-selection", r -> {
            int goodsId = r.intParam("goods_id", -1);
            JsonObject product = store.first("products", p -> Store.matches(p, "goodsId", goodsId));
            JsonObject curator = product == null ? null : curatorOf(store, Store.intOf(product, "id"));
            if (curator == null) throw new ApiError(404, "No curator picked goods " + goodsId);
            JsonArray goods = new JsonArray();
            for (int id : productIdsOf(curator)) {
                JsonObject p = store.find("products", id);
                if (p == null || p == product || Store.intOf(p, "goodsId") == 0) continue;
                JsonObject brand = store.find("brands", Store.intOf(p, "brandId"));
                double rating = store.where("reviews", o -> Store.matches(o, "productId", id)).stream()
                        .mapToInt(o -> Store.intOf(o, "rating")).average().orElse(0);
                int price = Store.intOf(p, "price");
                int salePrice = Store.intOf(p, "salePrice");
                goods.add(obj("affiliateCode", null, "rating", Math.round(rating * 100) / 100.0, "badges", new JsonArray(),
                        "imageUrl", Store.strOf(p, "imageUrl"), "discountRate", price == 0 ? 0 : (price - salePrice) * 100 / price,
                        "price", salePrice, "goodsId", Store.intOf(p, "goodsId"), "name", Store.strOf(p, "name"),
                        "brandName", brand == null ? "" : Store.strOf(brand, "name"), "stamp", null,
                        "reviewCount", store.where("reviews", o -> Store.matches(o, "productId", id)).size(), "soldOut", false));
            }
            return obj("curatorId", Store.intOf(curator, "id"), "curatorName", Store.strOf(curator, "name"),
                    "profileImageUrl", Store.strOf(curator, "profileImageUrl"), "goods", goods);
        });
    }

    /** The goods tab's parts of [goods] (the pair's goods of product [productId]): images, detail images, the curated mark. */
    static void addTo(LocalServer server, Store store, JsonObject goods, int productId) {
        int goodsId = Store.intOf(goods, "id");
        JsonObject images = store.first("goodsImages", o -> Store.matches(o, "goodsId", goodsId));
        for (String key : new String[]{"imgUrls", "imageNoticeUrl"}) {
            JsonArray urls = new JsonArray();
            if (images != null) for (JsonElement name : images.getAsJsonArray(key)) urls.add(server.baseUrl() + name.getAsString());
            goods.add(key, urls);
        }
        if (curatorOf(store, productId) != null) {
            goods.add("beautyEditor", obj("saleEndTime", null, "affiliateLinkCode", null, "isCountdownEnabled", false));
        }
    }

    /** The first curator whose collections hold product [productId]. */
    private static JsonObject curatorOf(Store store, int productId) {
        return store.first("curators", c -> productIdsOf(c).contains(productId));
    }

    private static Set<Integer> productIdsOf(JsonObject curator) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement c : curator.getAsJsonArray("collections")) {
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("productIds")) ids.add(id.getAsInt());
        }
        return ids;
    }
}
