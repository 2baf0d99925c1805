/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * My page's web pages: the signed-in member's point history (their point logs, newest first,
 * with the total), the page that the points screen and the expiry banner's link open; the
 * member's written reviews (newest first) and the review guide that their screen links to; the
 * compatibility result of the member's picked items with their skin type (each item's ingredients
 * by EWG grade: 1-2 low, 7 and above a caution).
 */
package localserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MyPagePages {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    MyPagePages(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        server.route("GET", "mypage/points", r -> {
            int me = api.meId(r);
            List<JsonObject> logs = store.where("pointLogs", o -> Store.matches(o, "userId", me));
            Collections.reverse(logs);
            int total = logs.stream().mapToInt(o -> Store.intOf(o, "point")).sum();
            StringBuilder b = new StringBuilder("<p>Total: ").append(total).append(" P</p><ul>");
            for (JsonObject l : logs) {
                b.append("<li>").append(Pages.esc(Store.strOf(l, "title"))).append(" ").append(Store.intOf(l, "point"))
                        .append(" P (").append(Pages.esc(Store.strOf(l, "createdAt"))).append(")</li>");
            }
            return Pages.page("Points", b.append("</ul>").toString());
        });
        server.route("GET", "mypage/reviews", r -> {
            int me = api.meId(r);
            List<JsonObject> reviews = store.where("reviews", o -> Store.matches(o, "userId", me));
            Collections.reverse(reviews);
            StringBuilder b = new StringBuilder("<p>").append(reviews.size()).append(" reviews</p><ul>");
            for (JsonObject review : reviews) {
                JsonObject product = store.find("products", Store.intOf(review, "productId"));
                b.append("<li>").append(Pages.esc(Store.strOf(product, "name"))).append(" (rating ")
                        .append(Store.intOf(review, "rating")).append(") <a href=\"beautyapp.link://review_comment?id=")
                        .append(Store.intOf(review, "id")).append("\">See the review</a></li>");
            }
            return Pages.page("My reviews", b.append("</ul>").toString());
        });
        server.route("GET", "mypage/picks/compatibility", r -> {
            JsonObject me = store.find("users", api.meId(r));
            StringBuilder b = new StringBuilder("<p>Skin type: ").append(Pages.esc(Store.strOf(me, "skinType"))).append("</p><ul>");
            for (JsonObject pick : store.where("picks", o -> Store.matches(o, "userId", Store.intOf(me, "id")))) {
                JsonObject product = store.find("products", Store.intOf(pick, "productId"));
                if (product == null) continue;
                List<JsonObject> ingredients = api.ingredientsOf(product);
                long low = ingredients.stream().filter(i -> grade(i) <= 2).count();
                List<String> cautions = new ArrayList<>();
                ingredients.stream().filter(i -> grade(i) >= 7).forEach(i -> cautions.add(Store.strOf(i, "name")));
                b.append("<li>").append(Pages.esc(Store.strOf(product, "name"))).append(": ").append(low).append(" of ")
                        .append(ingredients.size()).append(" ingredients low-hazard; ")
                        .append(cautions.isEmpty() ? "suits your skin" : "caution: " + Pages.esc(String.join(", ", cautions))).append("</li>");
            }
            return Pages.page("Compatibility result", b.append("</ul>").toString());
        });
        server.route("GET", "mypage/reviews/guide", r -> Pages.page("Review guide",
                "<p>Rate the product from 1 to 5 and write about your own use of it. A published review earns 100 points.</p>"));
    }

    /** An ingredient's EWG grade: the upper end of a range such as "1_2"; 0 when it has none. */
    private static int grade(JsonObject ingredient) {
        String[] parts = Store.strOf(ingredient, "ewgGrade").split("\\D+");
        return parts.length == 0 || parts[parts.length - 1].isEmpty() ? 0 : Integer.parseInt(parts[parts.length - 1]);
    }
}
