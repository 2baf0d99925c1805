/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The events part's routes: the whole-event page and the event terms pages (plain HTML).
 */
package localserver;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import localserver.LocalServer.ApiError;

final class EventsApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    EventsApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    /** Whether the event runs today (its end date is not past). */
    static boolean isOpen(JsonObject event) {
        return Store.strOf(event, "endDate").compareTo(LocalDate.now().toString()) >= 0;
    }

    void register() {
        // Every event, the open ones first, each with its dates.
        server.route("GET", "events/total", r -> {
            StringBuilder b = new StringBuilder("<ul>");
            store.all("events").stream().sorted((x, y) -> Boolean.compare(isOpen(y), isOpen(x))).forEach(e -> b.append("<li class=\"")
                    .append(isOpen(e) ? "open" : "ended").append("\">").append(Pages.esc(Store.strOf(e, "title"))).append(" (")
                    .append(Store.strOf(e, "startDate")).append(" - ").append(Store.strOf(e, "endDate")).append(isOpen(e) ? "" : ", ended")
                    .append(")</li>"));
            return Pages.page("All events", b.append("</ul>").toString());
        });
    }
}
