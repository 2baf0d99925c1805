package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The ranking detail's part of the local server: a ranking's category with its sub-categories. */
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
}
