/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * My page's web pages: the signed-in member's point history (their point logs, newest first,
 * with the total), the page that the points screen and the expiry banner's link open.
 */
package localserver;

import com.google.gson.JsonObject;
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
    }
}
