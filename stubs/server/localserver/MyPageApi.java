/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * My page's JSON routes: the member's shopping counts that the withdrawal reminder shows (goods of
 * orders still in progress, the point balance from their point logs, coupons not used yet).
 */
package localserver;

import com.google.gson.JsonObject;

final class MyPageApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    MyPageApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        server.route("GET", "commerce/users/me/stats", r -> {
            int me = api.meId(r);
            int goods = 0;
            for (JsonObject o : store.where("orders", x -> Store.matches(x, "userId", me) && !"cancelled".equals(Store.strOf(x, "status")))) {
                goods += o.getAsJsonArray("lines").size();
            }
            int points = store.where("pointLogs", o -> Store.matches(o, "userId", me)).stream().mapToInt(o -> Store.intOf(o, "point")).sum();
            int coupons = store.where("userCoupons", o -> Store.matches(o, "userId", me) && !o.has("usedOrder")).size();
            return Api.obj("inProgressOrderGoodsCount", goods, "pointBalance", points, "downloadedCouponCount", coupons,
                    "wishedGoodsCount", store.where("picks", o -> Store.matches(o, "userId", me)).size());
        });
    }
}
