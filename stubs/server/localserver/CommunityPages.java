/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The community's popular page: the posts and vote questions with the most readers, voters and
 * comments, most first (the newest first among equals), each linking to its screen in the app.
 */
package localserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CommunityPages {
    private static final int SHOWN = 10;

    private final LocalServer server;
    private final Store store;

    CommunityPages(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** One entry of the page: its title, link, score and what the score counts. */
    private record Entry(String title, String link, int score, String counts, String createdAt) {}

    void register() {
        server.route("GET", "community/popular", r -> {
            List<Entry> entries = new ArrayList<>();
            for (JsonObject post : store.all("posts")) {
                int id = Store.intOf(post, "id");
                int views = Store.intOf(post, "viewCount");
                int comments = store.where("postComments", o -> Store.matches(o, "postId", id)).size();
                entries.add(new Entry(Store.strOf(post, "title"), "beautyapp.link://community_board_detail?board_id=" + id,
                        views + comments, views + " views, " + comments + " comments", Store.strOf(post, "createdAt")));
            }
            for (JsonObject vote : store.all("votes")) {
                int id = Store.intOf(vote, "id");
                int votes = store.where("voteCasts", o -> Store.matches(o, "voteId", id)).size();
                int comments = store.where("voteComments", o -> Store.matches(o, "voteId", id)).size();
                entries.add(new Entry(Store.strOf(vote, "title"), "beautyapp.link://vote_item_detail?id=" + id,
                        votes + comments, votes + " votes, " + comments + " comments", Store.strOf(vote, "createdAt")));
            }
            entries.sort(Comparator.comparingInt(Entry::score).reversed().thenComparing(Entry::createdAt, Comparator.reverseOrder()));
            StringBuilder b = new StringBuilder("<ol>");
            entries.stream().limit(SHOWN).forEach(e -> b.append("<li><a href=\"").append(Pages.esc(e.link())).append("\">")
                    .append(Pages.esc(e.title())).append("</a> (").append(e.counts()).append(")</li>"));
            return Pages.page("Popular posts", b.append("</ol>").toString());
        });
    }
}
