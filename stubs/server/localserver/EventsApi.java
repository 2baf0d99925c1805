/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The events part's routes: the whole-event page (plain HTML), the ad surveys (the seed's
 * adSurveys, one an ad), whose answers it keeps, one set a member and survey, and an ad event's mission.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;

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

    /** A refusal that carries the app's error code in its body (`error.code`), with status 409. */
    static Raw refused(int code, String message) {
        JsonObject o = LocalServer.envelope(409, message, null);
        o.add("error", Api.obj("code", code));
        return new Raw("application/json; charset=utf-8", LocalServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), 409);
    }

    private JsonObject survey(Request r) {
        int adId = r.intVar("ad_id");
        JsonObject s = store.first("adSurveys", o -> Store.matches(o, "adId", adId));
        if (s == null) throw new ApiError(404, "No survey for ad " + adId);
        return s;
    }

    void register() {
        // The starter missions of the member that the page's token names (a guest: none done yet).
        server.route("GET", "starter-mission", r -> {
            JsonObject u = store.userOf(r.token);
            int me = u == null ? -1 : Store.intOf(u, "id");
            String[][] missions = {{"Write your first review", "reviews"}, {"Apply to an event", "applications"}, {"Get your first points", "pointLogs"}};
            StringBuilder b = new StringBuilder("<ul>");
            for (String[] m : missions) {
                boolean done = store.first(m[1], o -> Store.matches(o, "userId", me)) != null;
                b.append("<li>").append(m[0]).append(done ? ": done" : ": to do").append("</li>");
            }
            return Pages.page("Starter mission", b.append("</ul>").toString());
        });
        // An ad event's mission for the member (the ad is the event of that id): its period, whether the member's entry
        // stands (another may be made), and their prize when their application was marked won. An event with no winners
        // to draw has no mission (70000).
        server.route("GET", "ad/event/winners/{ad_id}", r -> {
            int id = r.intVar("ad_id");
            JsonObject e = store.find("events", id);
            if (e == null) throw new ApiError(404, "No such event");
            if (Store.intOf(e, "winnerCount") == 0) return refused(70000, "The event has no winners");
            Integer me = api.viewer(r);
            JsonObject entry = me == null ? null : store.first("applications", o -> Store.matches(o, "eventId", id) && Store.matches(o, "userId", me));
            JsonObject prize = null;
            if (entry != null && entry.has("isWon") && entry.get("isWon").getAsBoolean()) {
                JsonObject p = store.find("products", Store.intOf(e, "productId"));
                if (p != null) prize = Api.obj("productId", Store.intOf(p, "id"), "productName", Store.strOf(p, "name"));
            }
            JsonObject detail = Api.obj("startAt", Store.strOf(e, "startDate").substring(0, 10) + "T00:00:00Z",
                    "endAt", Store.strOf(e, "endDate").substring(0, 10) + "T23:59:59Z", "resubmit", entry != null);
            detail.add("winner", prize);
            return Api.obj("detail", detail);
        });
        // An ad's survey; one whose mission has ended is closed (70000).
        server.route("GET", "ad/event/surveys/{ad_id}", r -> {
            JsonObject s = survey(r);
            if (!isOpen(s)) return refused(70000, "The survey is closed");
            return Api.obj("survey", Api.obj("questions", s.get("questions"), "endDate", Store.strOf(s, "endDate")));
        });
        // A member's answers: every question answered, once a member (70002), while the survey is open.
        server.route("POST", "ad/event/surveys/{ad_id}/answers", r -> {
            int me = api.meId(r);
            JsonObject s = survey(r);
            if (!isOpen(s)) return refused(70000, "The survey is closed");
            int surveyId = Store.intOf(s, "id");
            if (store.first("surveyAnswers", o -> Store.matches(o, "surveyId", surveyId) && Store.matches(o, "userId", me)) != null) {
                return refused(70002, "Already answered");
            }
            JsonArray answers = r.body.isJsonObject() && r.body.getAsJsonObject().has("answers") ? r.body.getAsJsonObject().getAsJsonArray("answers") : new JsonArray();
            for (JsonElement q : s.getAsJsonArray("questions")) {
                int questionId = Store.intOf(q.getAsJsonObject(), "id");
                boolean answered = false;
                for (JsonElement a : answers) {
                    answered |= Store.matches(a.getAsJsonObject(), "questionId", questionId) && !Store.strOf(a.getAsJsonObject(), "text").isBlank();
                }
                if (!answered) throw new ApiError(400, "Question " + questionId + " has no answer");
            }
            store.insert("surveyAnswers", Api.obj("surveyId", surveyId, "adId", Store.intOf(s, "adId"), "userId", me, "answers", answers));
            return Api.obj("surveyId", surveyId, "isAnswered", true);
        });
        // An event's application terms (EventTermsActivity): its period and winners, and what the apply form collects.
        server.route("GET", "events/{event_index}/terms", r -> {
            JsonObject e = store.find("events", r.intVar("event_index"));
            if (e == null) throw new ApiError(404, "No such event");
            return Pages.page("Terms of " + Store.strOf(e, "title"), "<p>Applications: " + Store.strOf(e, "startDate") + " - "
                    + Store.strOf(e, "endDate") + ", " + Store.intOf(e, "winnerCount") + " winners.</p>"
                    + "<p>The recipient's name, cellphone and address are used only to send the prize.</p>");
        });
        // An event's own page (EventContentActivity's web content, and EventWebActivity's at `event-pages/{id}`): its title, text and dates.
        LocalServer.Handler eventPage = r -> {
            JsonObject e = store.find("events", r.intVar("event_index"));
            if (e == null) throw new ApiError(404, "No such event");
            return Pages.page(Store.strOf(e, "title"), "<p>" + Pages.esc(Store.strOf(e, "description")) + "</p><p>"
                    + Store.strOf(e, "startDate") + " - " + Store.strOf(e, "endDate") + (isOpen(e) ? "" : ", ended") + "</p>");
        };
        server.route("GET", "events/{event_index}/page", eventPage);
        server.route("GET", "event-pages/{event_index}", eventPage);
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
