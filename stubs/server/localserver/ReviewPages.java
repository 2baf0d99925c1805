/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * A product's reviews page, which the app's product review screen shows in its web view
 * (product-reviews/{product_id}): the stats, the review topics, the filters (topic, rating, skin
 * type, the reader's own skin type), the order, the photo grid and the reviews, computed from the
 * reviews kept in the store. Links are the app's links (beautyapp.link://...), which the app routes.
 */
package localserver;

import static localserver.Pages.esc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;

final class ReviewPages {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    ReviewPages(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        page("product-reviews/{product_id}", this::reviewsPage);
        page("reviews/{review_id}/write/complete", r -> completePage(r, "published"));
        page("reviews/{review_id}/edit/complete", r -> completePage(r, "updated"));
        page("makeup/giveaway", this::giveawayPage);
        page("makeup/giveaway/confirm", this::giveawayConfirmPage);
        page("makeup/giveaway/confirm/{view}", this::giveawayConfirmPage);
    }

    /** The colour review event: its guide, the colour products to review and the reader's colour reviews so far. */
    private Raw giveawayPage(Request r) {
        JsonObject guide = store.settings.getAsJsonObject("pigmentWriteGuide");
        StringBuilder b = new StringBuilder("<p>").append(esc(Store.strOf(guide, "guide"))).append(" Up to ")
                .append(Store.intOf(guide, "maxImageCount")).append(" photos a review.</p><ul>");
        for (JsonObject p : store.where("products", p -> store.first("shades", s -> Store.matches(s, "productId", Store.intOf(p, "id"))) != null)) {
            b.append("<li>").append(esc(Store.strOf(p, "name"))).append("</li>");
        }
        b.append("</ul>");
        JsonObject me = store.userOf(r.token);
        if (me != null) {
            b.append("<p>Your colour reviews: ").append(store.where("pigmentRequests", o -> Store.matches(o, "userId", Store.intOf(me, "id"))).size()).append("</p>");
            // The event's entry: the app's pigment review form (EventPigmentReviewWriteActivity), opened as the web view opens an intent link.
            b.append("<p><a id=\"write\" href=\"intent:#Intent;component=kr.co.dralero.valrazo/.presentation.make_up.pigment_review.view.EventPigmentReviewWriteActivity;end\">Write a colour review</a></p>");
            // The reader's giveaway entries of the colour review event (MakeupGiveawayActivity: its confirmation page, every kind).
            b.append("<p><a id=\"giveaway\" href=\"intent:#Intent;component=kr.co.dralero.valrazo/.presentation.make_up.eventpigmentreview.view.MakeupGiveawayActivity;end\">Your giveaway entries</a></p>");
        }
        return Pages.page("Colour review event", b.toString());
    }

    /** The giveaway's confirmation: the reader's giveaway records (of the view's kind, when one is named). */
    private Raw giveawayConfirmPage(Request r) {
        JsonObject me = store.userOf(r.token);
        if (me == null) throw new ApiError(401, "Sign-in required");
        String view = r.var("view");
        List<JsonObject> records = store.where("giveawayRecords", o -> Store.matches(o, "userId", Store.intOf(me, "id"))
                && (view == null || view.equals(Store.strOf(o, "view"))));
        StringBuilder b = new StringBuilder("<p>").append(records.size()).append(" entries").append(view == null ? "" : " (" + esc(view) + ")").append("</p><ul>");
        for (JsonObject o : records) b.append("<li>").append(esc(o.toString())).append("</li>");
        return Pages.page("Giveaway", b.append("</ul>").toString());
    }

    /** A page route: a failure shows as an HTML page with the failure's status. */
    private void page(String path, LocalServer.Handler handler) {
        server.route("GET", path, r -> {
            try {
                return handler.handle(r);
            } catch (ApiError e) {
                Raw page = Pages.page("Error " + e.status, "<p class=\"error\">" + esc(e.getMessage()) + "</p>");
                return new Raw(page.contentType, page.bytes, e.status);
            }
        });
    }

    /** The page that the review form opens once its review is written or edited. */
    private Raw completePage(Request r, String done) {
        JsonObject review = store.find("reviews", r.intVar("review_id"));
        if (review == null) throw new ApiError(404, "No such review");
        JsonObject product = store.find("products", Store.intOf(review, "productId"));
        return Pages.page("Review " + done, "<p>Your review of " + esc(Store.strOf(product, "name")) + " is " + done
                + ".</p><a href=\"beautyapp.link://review_comment?id=" + Store.intOf(review, "id") + "\">See the review</a>");
    }

    /** The page's own address with one parameter changed (null drops it). */
    private static String with(Map<String, String> query, String key, String value) {
        Map<String, String> q = new LinkedHashMap<>(query);
        if (value == null) q.remove(key); else q.put(key, value);
        StringBuilder b = new StringBuilder("?");
        q.forEach((k, v) -> b.append(b.length() > 1 ? "&" : "").append(k).append('=').append(java.net.URLEncoder.encode(v, java.nio.charset.StandardCharsets.UTF_8)));
        return esc(b.toString());
    }

    private static String text(JsonObject review) {
        return (Store.strOf(review, "goodText") + " " + Store.strOf(review, "badText") + " " + Store.strOf(review, "tipText")).toLowerCase(Locale.ROOT);
    }

    private Raw reviewsPage(Request r) {
        JsonObject product = api.product(r, r.var("product_id"));
        int productId = Store.intOf(product, "id");
        List<JsonObject> all = store.where("reviews", o -> Store.matches(o, "productId", productId));
        Map<String, String> query = new LinkedHashMap<>();
        for (String key : new String[] {"product_topic_filter_id", "is_my_information_filter_on", "rating", "skin_type", "order"}) {
            String v = r.param(key);
            if (v != null && !v.isBlank()) query.put(key, v);
        }
        StringBuilder b = new StringBuilder();

        // Stats of all the product's reviews.
        double avg = all.stream().mapToInt(o -> Store.intOf(o, "rating")).average().orElse(0);
        b.append("<section id=\"stats\"><p class=\"rating\">").append(String.format(Locale.US, "%.1f", avg))
                .append("</p><p class=\"count\">").append(all.size()).append(" reviews</p><ul>");
        for (int star = 5; star >= 1; star--) {
            int s = star;
            b.append("<li>").append(star).append(" stars: ").append(all.stream().filter(o -> Store.intOf(o, "rating") == s).count()).append("</li>");
        }
        b.append("</ul></section>");

        // Topics: a topic holds the reviews whose text has its keyword.
        String topicId = query.get("product_topic_filter_id");
        JsonObject topic = topicId == null ? null : store.first("reviewTopics", t -> Store.strOf(t, "code").equals(topicId) || String.valueOf(Store.intOf(t, "id")).equals(topicId));
        // A topic that names no review topic is a word of the reviews (the product detail's topics): the reviews with it.
        String topicWord = topic != null ? Store.strOf(topic, "keyword").toLowerCase(Locale.ROOT) : topicId == null ? null : topicId.toLowerCase(Locale.ROOT);
        b.append("<section id=\"topics\">");
        for (JsonObject t : store.all("reviewTopics")) {
            String keyword = Store.strOf(t, "keyword").toLowerCase(Locale.ROOT);
            long count = all.stream().filter(o -> text(o).contains(keyword)).count();
            if (count == 0) continue;
            boolean on = t == topic;
            b.append("<a class=\"topic").append(on ? " selected" : "").append("\" href=\"")
                    .append(with(query, "product_topic_filter_id", on ? null : Store.strOf(t, "code"))).append("\">")
                    .append(esc(Store.strOf(t, "name"))).append(" (").append(count).append(")</a> ");
        }
        b.append("</section>");

        // Filters and order.
        JsonObject reader = store.userOf(r.token);
        boolean mine = "true".equals(query.get("is_my_information_filter_on"));
        String skin = mine && reader != null ? Store.strOf(reader, "skinType") : query.get("skin_type");
        Integer rating = r.intOrNull("rating");
        b.append("<section id=\"filters\"><a href=\"").append(with(query, "is_my_information_filter_on", mine ? "false" : "true"))
                .append("\">My skin type: ").append(mine ? "on" : "off").append("</a>");
        if (mine && reader == null) b.append(" <span class=\"notice\">Sign in to filter by your skin type</span>");
        for (String type : new String[] {"dry", "oily", "combination", "sensitive"}) {
            b.append(" <a href=\"").append(with(query, "skin_type", type.equals(query.get("skin_type")) ? null : type)).append("\">").append(type).append("</a>");
        }
        for (int star = 5; star >= 1; star--) {
            b.append(" <a href=\"").append(with(query, "rating", rating != null && rating == star ? null : String.valueOf(star))).append("\">").append(star).append("&#9733;</a>");
        }
        boolean byRating = "rating".equals(query.get("order"));
        b.append(" <a href=\"").append(with(query, "order", byRating ? null : "rating")).append("\">Order: ")
                .append(byRating ? "rating" : "newest").append("</a></section>");

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : all) {
            if (topicWord != null && !text(o).contains(topicWord)) continue;
            if (rating != null && !Store.matches(o, "rating", rating)) continue;
            if (skin != null && !skin.isBlank() && !skin.equals(Store.strOf(o, "skinType"))) continue;
            rows.add(o);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> Store.strOf(o, "createdAt")).thenComparingInt(o -> Store.intOf(o, "id")).reversed();
        rows.sort(byRating ? Comparator.comparingInt((JsonObject o) -> Store.intOf(o, "rating")).reversed().thenComparing(newest) : newest);

        // The photo grid of the listed reviews; a photo opens its review.
        b.append("<section id=\"photos\">");
        int photos = 0;
        for (JsonObject o : rows) {
            if (!o.has("images") || !o.get("images").isJsonArray()) continue;
            for (JsonElement img : o.getAsJsonArray("images")) {
                photos++;
                b.append("<a class=\"photo\" href=\"beautyapp.link://review_comment?id=").append(Store.intOf(o, "id"))
                        .append("\"><img src=\"").append(esc(img.getAsString())).append("\" width=\"80\" height=\"80\"></a>");
            }
        }
        b.append("<p>").append(photos).append(" photos</p></section>");

        b.append("<section id=\"reviews\"><p class=\"shown\">").append(rows.size()).append(" shown</p>");
        if (rows.isEmpty()) b.append("<p class=\"empty\">No reviews match</p>");
        Integer viewer = reader == null ? null : Store.intOf(reader, "id");
        for (JsonObject o : rows) {
            JsonObject v = api.reviewView(o, viewer);
            JsonObject writer = v.getAsJsonObject("user");
            b.append("<article class=\"review\" data-id=\"").append(Store.intOf(o, "id")).append("\"><a href=\"beautyapp.link://user_review?user=")
                    .append(Store.intOf(writer, "id")).append("\">").append(esc(Store.strOf(writer, "nickname"))).append("</a> ")
                    .append(esc(Store.strOf(o, "skinType"))).append(" <span class=\"stars\">").append(Store.intOf(o, "rating")).append("&#9733;</span> ")
                    .append(esc(Store.strOf(o, "createdAt"))).append("<a href=\"beautyapp.link://review_comment?id=").append(Store.intOf(o, "id"))
                    .append("\"><p>").append(esc(Store.strOf(o, "goodText"))).append("</p><p>").append(esc(Store.strOf(o, "badText")))
                    .append("</p></a><p>Likes ").append(Store.intOf(v, "likeCount")).append(" Comments ").append(Store.intOf(v, "commentCount"))
                    .append("</p></article>");
        }
        b.append("</section>");
        return Pages.page("Reviews of " + Store.strOf(product, "name"), b.toString());
    }
}
