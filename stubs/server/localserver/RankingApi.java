package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The ranking detail's part of the local server: a ranking's category with its sub-categories, and
 * an age ranking's groups and products.
 */
final class RankingApi {
    private RankingApi() {
    }

    /** The category of the given id ({id, name, code}) with its direct sub-categories as children; null if unknown. */
    static JsonObject categoryWithChildren(Store store, int id) {
        JsonObject category = store.find("categories", id);
        if (category == null) return null;
        JsonObject v = node(category);
        JsonArray children = new JsonArray();
        for (JsonObject c : store.where("categories", o -> Store.matches(o, "parentId", id))) children.add(node(c));
        v.add("children", children);
        return v;
    }

    private static JsonObject node(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", Store.intOf(c, "id"));
        v.addProperty("name", Store.strOf(c, "name"));
        v.addProperty("code", Store.strOf(c, "code"));
        return v;
    }

    /** An age ranking's pages: its age groups (10 = the teens, 20 = the twenties...) under the ranking. */
    static JsonObject ageGroups(JsonObject ranking) {
        JsonObject v = new JsonObject();
        v.addProperty("id", 0);
        v.addProperty("name", Store.strOf(ranking, "name"));
        v.addProperty("code", "");
        JsonArray children = new JsonArray();
        for (JsonElement group : ranking.getAsJsonArray("ageGroups")) {
            JsonObject g = new JsonObject();
            g.addProperty("id", group.getAsInt());
            g.addProperty("name", group.getAsInt() + "s");
            g.addProperty("code", String.valueOf(group.getAsInt()));
            children.add(g);
        }
        v.add("children", children);
        return v;
    }

    /**
     * The products that members of the age group (their age this year, in tens; 0 = every age)
     * reviewed, ranked by those reviews' average rating weighted by their number, as a page.
     */
    static JsonObject ageRanking(Api api, Store store, int group, int offset, int size) {
        int year = Year.now().getValue();
        List<JsonObject> reviews = store.where("reviews", review -> {
            JsonObject user = store.find("users", Store.intOf(review, "userId"));
            int birthYear = user == null ? 0 : Store.intOf(user, "birthYear");
            return group == 0 || (birthYear > 0 && (year - birthYear) / 10 * 10 == group);
        });
        List<JsonObject> products = new ArrayList<>();
        List<Double> scores = new ArrayList<>();
        for (JsonObject p : store.all("products")) {
            int id = Store.intOf(p, "id");
            double[] ratings = reviews.stream().filter(o -> Store.matches(o, "productId", id)).mapToDouble(o -> Store.intOf(o, "rating")).toArray();
            if (ratings.length == 0) continue;
            products.add(p);
            scores.add(java.util.Arrays.stream(ratings).average().orElse(0) * Math.log(2 + ratings.length));
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) order.add(i);
        order.sort(Comparator.comparingDouble((Integer i) -> scores.get(i)).reversed());
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(order.size(), offset + size); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("rank", i + 1);
            item.add("product", api.productView(products.get(order.get(i))));
            items.add(item);
        }
        int page = offset / Math.max(1, size) + 1;
        return Api.withMeta(items, Api.obj("page", page, "pageSize", size, "totalCount", order.size(), "hasNext", offset + size < order.size()));
    }
}
