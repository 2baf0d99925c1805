/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The product detail's parts of the product-goods pair: the product's rating, review count and
 * brand id, the goods' price info, sale type and the signed-in user's wish of it, and the
 * product's ingredients (with those of the products that its goods set sells).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ProductDetailApi {
    private ProductDetailApi() {
    }

    /** [answer], the pair of product [p], with the product detail's parts added. */
    static JsonObject withDetail(Api api, Store store, Request r, JsonObject p, JsonObject answer) {
        int id = Store.intOf(p, "id");
        JsonObject product = answer.getAsJsonObject("product");
        List<JsonObject> reviews = store.where("reviews", o -> Store.matches(o, "productId", id));
        double avg = reviews.stream().mapToInt(o -> Store.intOf(o, "rating")).average().orElse(0);
        product.addProperty("rating", Math.round(avg * 100) / 100.0);
        product.addProperty("reviewCount", reviews.size());
        product.addProperty("brandId", Store.intOf(p, "brandId"));
        // A device's and a tool's information, where the seed has it.
        for (String key : new String[]{"modelName", "size", "weight", "tech", "material", "precautionsToolUse"}) {
            if (p.has(key)) product.add(key, p.get(key));
        }
        List<Integer> productIds = new ArrayList<>();
        productIds.add(id);
        if (answer.get("goods").isJsonObject()) {
            JsonObject goods = answer.getAsJsonObject("goods");
            int goodsId = Store.intOf(goods, "id");
            int price = Store.intOf(p, "price");
            int salePrice = Store.intOf(p, "salePrice");
            goods.add("priceInfo", Api.obj("id", goodsId, "price", price, "salePrice", salePrice,
                    "discountRate", price == 0 ? 0 : (price - salePrice) * 100 / price));
            // The points that a purchase saves (1%) and how much the sale price fell from its earlier one (the seed's).
            goods.addProperty("savePoint", salePrice / 100);
            goods.addProperty("priceDropAmount", p.has("previousSalePrice") ? Math.max(0, Store.intOf(p, "previousSalePrice") - salePrice) : 0);
            // The catalogue's goods are sold as they are, but a goods' own sample goods (a sampleGoods row with sampleOf) as a sample.
            goods.addProperty("saleType", store.first("sampleGoods", o -> Store.matches(o, "goodsId", goodsId) && o.has("sampleOf")) == null ? "NORMAL" : "SAMPLE");
            goods.addProperty("isDirectAccessAllowed", true);
            // How many can be ordered at once: one to ten, no more than the stock (the seed's, else plenty).
            goods.addProperty("stock", p.has("stock") ? Store.intOf(p, "stock") : 99);
            goods.addProperty("minAmount", 1);
            goods.addProperty("maxAmount", 10);
            // The goods' short notice (the goods tab's notice line), where the seed gives one.
            JsonObject notice = store.first("goodsNotices", o -> Store.matches(o, "goodsId", goodsId));
            if (notice != null) goods.add("shortNotice", notice.get("shortNotice"));
            JsonObject user = store.userOf(r.token);
            if (user != null) {
                int me = Store.intOf(user, "id");
                JsonObject pick = store.first("picks", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", id));
                if (pick != null) goods.addProperty("wishId", Store.intOf(pick, "id"));
            }
            JsonObject set = store.first("goodsSets", o -> Store.matches(o, "goodsId", goodsId));
            if (set != null) for (JsonElement e : set.getAsJsonArray("productIds")) {
                if (!productIds.contains(e.getAsInt())) productIds.add(e.getAsInt());
            }
        }
        answer.add("ingredients", ingredients(api, store, productIds));
        rankingsAndAwards(api, store, id, product);
        return answer;
    }

    /**
     * The product's places in the top 10 of the category rankings (rankingDescriptions) and the
     * awards that it won, a top 3 place in one of an award's rankings (awardHistories; an earlier,
     * legacy award lists its winners by category: hasProductList).
     */
    static void rankingsAndAwards(Api api, Store store, int id, JsonObject product) {
        JsonArray places = new JsonArray();
        for (JsonObject ranking : store.where("rankings", o -> "category".equals(Store.strOf(o, "type")))) {
            int rank = rankOf(api.rankingDetails(ranking, 0, 10, null), id);
            if (rank == 0) continue;
            JsonObject category = store.find("categories", Store.intOf(ranking, "categoryId"));
            places.add(Api.obj("rankingId", Store.intOf(ranking, "id"), "categoryId", Store.intOf(ranking, "categoryId"), "categoryCode", category == null ? "" : Store.strOf(category, "code"),
                    "categoryName", Store.strOf(ranking, "name"), "attributeName", "", "productAttributeId", 0, "rank", rank));
        }
        JsonArray awards = new JsonArray();
        for (JsonObject award : store.all("awards")) {
            for (JsonElement rankingId : award.getAsJsonArray("rankingIds")) {
                JsonObject ranking = store.find("rankings", rankingId.getAsInt());
                int rank = ranking == null ? 0 : rankOf(api.rankingDetails(ranking, 0, 3, null), id);
                if (rank > 0) awards.add(Api.obj("id", Store.intOf(award, "id"), "title", Store.strOf(award, "title"),
                        "description", Store.strOf(ranking, "name") + " #" + rank,
                        "hasProductList", award.has("isLegacy") && award.get("isLegacy").getAsBoolean()));
            }
        }
        product.add("rankingDescriptions", places);
        product.add("awardHistories", awards);
    }

    /** The product's rank in a ranking's items, 0 when it is not among them. */
    private static int rankOf(JsonObject details, int id) {
        for (JsonElement item : details.getAsJsonArray("items")) {
            JsonObject o = item.getAsJsonObject();
            if (Store.intOf(o.getAsJsonObject("product"), "id") == id) return Store.intOf(o, "rank");
        }
        return 0;
    }

    /** The ingredients of the products: the first product's are the main items, the others' the sub-items. */
    static JsonObject ingredients(Api api, Store store, List<Integer> productIds) {
        JsonArray main = new JsonArray();
        JsonArray sub = new JsonArray();
        Set<String> groups = new LinkedHashSet<>();
        int count = 0;
        int cautions = 0;
        for (int productId : productIds) {
            JsonObject product = store.find("products", productId);
            if (product == null) continue;
            for (JsonObject i : api.ingredientsOf(product)) {
                for (JsonElement purpose : i.getAsJsonArray("purposes")) groups.add(purpose.getAsString());
                boolean caution = grade(i) >= 7;
                (productId == productIds.get(0) ? main : sub).add(Api.obj("productId", productId, "name", Store.strOf(i, "name"),
                        "isAllergen", i.has("allergen") && i.get("allergen").getAsBoolean(), "isCaution", caution));
                count++;
                if (caution) cautions++;
            }
        }
        JsonArray groupNames = new JsonArray();
        groups.forEach(groupNames::add);
        return Api.obj("groups", groupNames, "mainItems", main, "subItems", sub,
                "summary", count + " ingredients", "detail", cautions + " with a high EWG grade");
    }

    /** The ingredient's EWG grade (the higher end of a range such as "1-2"); 0 when it has none. */
    private static int grade(JsonObject ingredient) {
        String grade = Store.strOf(ingredient, "ewgGrade");
        String[] parts = grade.split("-");
        try {
            return Integer.parseInt(parts[parts.length - 1].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
