/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The shopping part's routes: the user's delivery address for orders (commerce/users/{id}/order-info)
 * and the postcode search page, whose results link to postcode/select with the postcode and address;
 * the identity verification page's stand-in.
 */
package localserver;

import static localserver.Api.obj;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import localserver.LocalServer.ApiError;

final class ShoppingApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    ShoppingApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    private static final String[] ORDER_INFO = {"recipientName", "phoneNumber", "zipcode", "address", "detailAddress"};

    /** The signed-in user, who must be the one that the path names. */
    private int owner(Request r) {
        int me = api.meId(r);
        if (!String.valueOf(me).equals(r.vars.get("user_id"))) throw new ApiError(403, "Not your account");
        return me;
    }

    private static JsonObject orderInfoView(JsonObject o) {
        return o == null ? null : obj("recipient_name", Store.strOf(o, "recipientName"), "phone_number", Store.strOf(o, "phoneNumber"),
                "zipcode", Store.strOf(o, "zipcode"), "address", Store.strOf(o, "address"), "detail_address", Store.strOf(o, "detailAddress"));
    }

    private static String url(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    void register() {
        server.route("GET", "commerce/users/{user_id}/order-info", r -> {
            int me = owner(r);
            return orderInfoView(store.first("orderInfos", o -> Store.matches(o, "userId", me)));
        });
        server.route("PUT", "commerce/users/{user_id}/order-info", r -> {
            int me = owner(r);
            JsonObject body = r.bodyObject();
            for (String field : ORDER_INFO) {
                if (Store.strOf(body, field).isBlank()) throw new ApiError(400, field + " is required");
            }
            if (!Store.strOf(body, "phoneNumber").matches("01\\d-\\d{3,4}-\\d{4}")) throw new ApiError(400, "Malformed phone number");
            JsonObject info = store.first("orderInfos", o -> Store.matches(o, "userId", me));
            if (info == null) info = store.insert("orderInfos", obj("userId", me));
            for (String field : ORDER_INFO) info.addProperty(field, Store.strOf(body, field).trim());
            return orderInfoView(info);
        });
        server.route("GET", "postcode", r -> {
            String q = r.param("query") == null ? "" : r.param("query").trim().toLowerCase(Locale.ROOT);
            StringBuilder b = new StringBuilder("<form method=\"get\"><input name=\"query\" value=\"").append(Pages.esc(q))
                    .append("\" placeholder=\"Street or area\"><button>Search</button></form><ul>");
            for (JsonObject p : store.where("postcodes", o -> Store.strOf(o, "address").toLowerCase(Locale.ROOT).contains(q)
                    || Store.strOf(o, "zipcode").startsWith(q))) {
                b.append("<li><a href=\"/postcode/select?zipcode=").append(url(Store.strOf(p, "zipcode"))).append("&amp;address=")
                        .append(url(Store.strOf(p, "address"))).append("\">").append(Pages.esc(Store.strOf(p, "zipcode"))).append(" ")
                        .append(Pages.esc(Store.strOf(p, "address"))).append("</a></li>");
            }
            return Pages.page("Postcode search", b.append("</ul>").toString());
        });
        server.route("GET", "postcode/select", r -> Pages.page("Address chosen",
                "<p>" + Pages.esc(r.param("zipcode")) + " " + Pages.esc(r.param("address")) + "</p>"));
        // Identity verification is an outside service that is not rebuilt: this page answers every user as
        // not verified through the screen's bridge (failure), or closes.
        server.route("GET", "identity/verification", r -> Pages.page("Identity verification",
                "<p>Identity verification is not available here: you are not verified.</p>"
                        + "<button onclick=\"valrazoInterface.failAuth()\">Verify</button> "
                        + "<button onclick=\"valrazoInterface.closeAuth()\">Close</button>"));
    }
}
