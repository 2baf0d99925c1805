/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The first-purchase (welcome) deal of a member for a product: the seed's settings.firstPurchaseDeal names
 * the deal event, its goods, the least amount of an order that takes a deal goods and the entrance's text
 * and icon; a member is a target while no order of theirs stands (cancelled ones aside).
 */
package localserver;

import static localserver.Api.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import localserver.LocalServer.ApiError;

final class FirstDealApi {
    private final LocalServer server;
    private final Store store;

    FirstDealApi(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "commerce/first-purchase-deal/products/{product_id}", r -> {
            JsonObject product = store.find("products", r.intVar("product_id"));
            if (product == null) throw new ApiError(404, "No product " + r.intVar("product_id"));
            JsonObject deal = store.settings.getAsJsonObject("firstPurchaseDeal");
            JsonObject me = store.userOf(r.token);
            boolean target = me != null && store.first("orders", o -> Store.matches(o, "userId", Store.intOf(me, "id"))
                    && !"cancelled".equals(Store.strOf(o, "status"))) == null;
            JsonArray dealGoods = deal.getAsJsonArray("goodsIds");
            boolean isDealGoods = product.has("goodsId") && !product.get("goodsId").isJsonNull() && dealGoods.contains(product.get("goodsId"));
            // The deal goods' guide: its product's ingredients; the deal's other goods; both for a target only.
            JsonArray ingredients = new JsonArray();
            JsonArray others = new JsonArray();
            if (target && isDealGoods) {
                for (JsonElement id : product.getAsJsonArray("ingredientIds")) {
                    JsonObject ingredient = store.find("ingredients", id.getAsInt());
                    if (ingredient != null) ingredients.add(Store.strOf(ingredient, "name"));
                }
            }
            if (target) {
                for (JsonElement goodsId : dealGoods) {
                    JsonObject other = store.first("products", p -> Store.matches(p, "goodsId", goodsId.getAsInt()));
                    if (other != null && other != product) others.add(obj("goodsId", goodsId.getAsInt(), "name", Store.strOf(other, "name"),
                            "salePrice", Store.intOf(other, "salePrice")));
                }
            }
            JsonObject entrance = target ? obj("text", Store.strOf(deal, "entranceText"), "icon", Store.strOf(deal, "entranceIcon"),
                    "link", "beautyapp.link://deal_event?id=" + Store.intOf(deal, "eventId") + "&active_anchor=welcome_deal") : null;
            return obj("isFirstDeal", isDealGoods, "isFirstDealTarget", target, "minPurchasePrice", Store.intOf(deal, "minPurchasePrice"),
                    "entrance", entrance, "ingredients", ingredients, "otherGoods", others);
        });
    }
}
