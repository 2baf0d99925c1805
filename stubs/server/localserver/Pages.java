/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The web pages that the app opens in its web views: commerce (cart, order, order history,
 * coupons, goods questions and notices, wishes), the event apply page and the terms. Plain HTML
 * that shows the data asked for; forms post back to the same paths and change the store.
 */
package localserver;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;

final class Pages {
    private final LocalServer server;
    private final Store store;

    Pages(LocalServer server) {
        this.server = server;
        this.store = server.store;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Raw page(String title, String body) {
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>");
    }

    private JsonObject user(Request r) {
        JsonObject u = store.userOf(r.token);
        if (u == null) throw new ApiError(401, "Sign-in required");
        return u;
    }

    private JsonObject goods(int goodsNo) {
        JsonObject p = store.first("products", o -> Store.matches(o, "goodsId", goodsNo));
        if (p == null) throw new ApiError(404, "No such goods: " + goodsNo);
        return p;
    }

    private static String won(int amount) {
        return String.format(Locale.US, "%,d won", amount);
    }

    private int cartTotal(List<JsonObject> lines) {
        int total = 0;
        for (JsonObject line : lines) total += Store.intOf(goods(Store.intOf(line, "goodsId")), "salePrice") * Store.intOf(line, "quantity");
        return total;
    }

    private JsonObject order(Request r, int userId) {
        String code = r.param("order_code");
        JsonObject o = store.first("orders", x -> Store.strOf(x, "orderCode").equals(code) && Store.matches(x, "userId", userId));
        if (o == null) throw new ApiError(404, "No such order: " + code);
        return o;
    }

    private String orderTable(JsonObject order) {
        StringBuilder b = new StringBuilder("<table><tr><th>Goods</th><th>Qty</th><th>Price</th></tr>");
        for (var e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            b.append("<tr><td>").append(esc(Store.strOf(line, "name"))).append("</td><td>").append(Store.intOf(line, "quantity"))
                    .append("</td><td>").append(won(Store.intOf(line, "price"))).append("</td></tr>");
        }
        return b.append("</table><p>Total: ").append(won(Store.intOf(order, "total"))).append("</p><p>Status: <b class=\"status\">")
                .append(esc(Store.strOf(order, "status"))).append("</b></p>").toString();
    }

    private Raw changeOrder(Request r, String title, String status) {
        JsonObject u = user(r);
        JsonObject o = order(r, Store.intOf(u, "id"));
        if ("POST".equals(r.method)) {
            if (!"ordered".equals(Store.strOf(o, "status"))) throw new ApiError(409, "The order is already " + Store.strOf(o, "status"));
            o.addProperty("status", status);
            o.addProperty("reason", r.param("reason"));
        }
        return page(title + " " + Store.strOf(o, "orderCode"), orderTable(o)
                + "<form method=\"post\"><input name=\"reason\" placeholder=\"Reason\"><button>" + esc(title) + "</button></form>");
    }

    /** A page route: a failure shows as an HTML page with the failure's status. */
    private void route(String method, String path, LocalServer.Handler handler) {
        server.route(method, path, r -> {
            try {
                return handler.handle(r);
            } catch (ApiError e) {
                Raw page = page("Error " + e.status, "<p class=\"error\">" + esc(e.getMessage()) + "</p>");
                return new Raw(page.contentType, page.bytes, e.status);
            }
        });
    }

    void register() {
        route("GET", "order/cart", this::cart);
        route("POST", "order/cart", this::cart);
        route("POST", "order/cart/delete", r -> {
            int me = Store.intOf(user(r), "id");
            int goodsNo = r.intParam("goodsNo", -1);
            store.remove("cart", o -> Store.matches(o, "userId", me) && Store.matches(o, "goodsId", goodsNo));
            return cart(r);
        });
        route("GET", "order/settle", r -> {
            JsonObject u = user(r);
            int me = Store.intOf(u, "id");
            List<JsonObject> lines = settleLines(r, me);
            StringBuilder coupons = new StringBuilder("<select name=\"couponId\"><option value=\"\">No coupon</option>");
            for (JsonObject c : store.where("userCoupons", o -> Store.matches(o, "userId", me) && !o.has("usedOrder"))) {
                JsonObject coupon = store.find("coupons", Store.intOf(c, "couponId"));
                coupons.append("<option value=\"").append(Store.intOf(c, "couponId")).append("\">").append(esc(Store.strOf(coupon, "name"))).append("</option>");
            }
            return page("Order", "<p>Items: " + lines.size() + "</p><p>Total: " + won(cartTotal(lines)) + "</p><form method=\"post\" action=\"/order\">"
                    + "<input type=\"hidden\" name=\"cartIndexList\" value=\"" + esc(r.param("cartIndexList")) + "\">" + coupons + "</select><input name=\"address\" placeholder=\"Address\"><button>Pay</button></form>");
        });
        route("POST", "order", r -> {
            JsonObject u = user(r);
            int me = Store.intOf(u, "id");
            List<JsonObject> lines = settleLines(r, me);
            com.google.gson.JsonArray orderLines = new com.google.gson.JsonArray();
            for (JsonObject line : lines) {
                JsonObject p = goods(Store.intOf(line, "goodsId"));
                orderLines.add(Api.obj("goodsId", Store.intOf(line, "goodsId"), "productId", Store.intOf(p, "id"), "name", Store.strOf(p, "name"),
                        "quantity", Store.intOf(line, "quantity"), "price", Store.intOf(p, "salePrice") * Store.intOf(line, "quantity")));
            }
            int total = cartTotal(lines);
            Integer couponId = r.intOrNull("couponId");
            if (couponId != null) {
                JsonObject owned = store.first("userCoupons", o -> Store.matches(o, "userId", me) && Store.matches(o, "couponId", couponId) && !o.has("usedOrder"));
                JsonObject coupon = store.find("coupons", couponId);
                if (owned == null || coupon == null) throw new ApiError(400, "Coupon not available");
                if (total < Store.intOf(coupon, "minPrice")) throw new ApiError(400, "Order total below the coupon's minimum");
                total -= Store.intOf(coupon, "discountAmount") + total * Store.intOf(coupon, "discountRate") / 100;
                owned.addProperty("usedOrder", true);
            }
            JsonObject order = store.insert("orders", Api.obj("userId", me, "lines", orderLines, "total", total, "status", "ordered",
                    "address", r.param("address")));
            String code = String.format(Locale.ROOT, "L%06d", Store.intOf(order, "id"));
            order.addProperty("orderCode", code);
            store.remove("cart", lines::contains);
            store.insert("news", Api.obj("userId", me, "title", "Order " + code + " placed", "link", "beautyapp.link://order_view?order_code=" + code));
            return page("Order placed", "<p>Order <a href=\"/order/complete?order_code=" + code + "\">" + code + "</a></p>");
        });
        route("GET", "order/complete", r -> {
            JsonObject o = order(r, Store.intOf(user(r), "id"));
            return page("Thank you for your order " + Store.strOf(o, "orderCode"), orderTable(o));
        });
        route("GET", "order/delivery_tracking", r -> {
            JsonObject o = order(r, Store.intOf(user(r), "id"));
            String step = "ordered".equals(Store.strOf(o, "status")) ? "Preparing the parcel" : "Stopped: " + Store.strOf(o, "status");
            return page("Delivery " + Store.strOf(o, "orderCode"), "<p class=\"tracking\">" + esc(step) + "</p>");
        });
        route("GET", "mypage/order_catalog", r -> {
            int me = Store.intOf(user(r), "id");
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject o : store.where("orders", x -> Store.matches(x, "userId", me))) {
                b.append("<li><a href=\"/mypage/order_view?order_code=").append(Store.strOf(o, "orderCode")).append("\">")
                        .append(Store.strOf(o, "orderCode")).append("</a> ").append(won(Store.intOf(o, "total"))).append(" ")
                        .append(esc(Store.strOf(o, "status"))).append("</li>");
            }
            return page("My orders", b.append("</ul>").toString());
        });
        route("GET", "mypage/order_view", r -> {
            JsonObject o = order(r, Store.intOf(user(r), "id"));
            String code = Store.strOf(o, "orderCode");
            return page("Order " + code, orderTable(o) + "<p><a href=\"/order/delivery_tracking?order_code=" + code + "\">Track</a> "
                    + "<a href=\"/mypage/order_cancel?order_code=" + code + "\">Cancel</a></p>");
        });
        route("GET", "mypage/order_cancel", r -> changeOrder(r, "Cancel", "cancelled"));
        route("POST", "mypage/order_cancel", r -> changeOrder(r, "Cancel", "cancelled"));
        route("GET", "mypage/order_change", r -> changeOrder(r, "Exchange", "exchange requested"));
        route("POST", "mypage/order_change", r -> changeOrder(r, "Exchange", "exchange requested"));
        route("GET", "mypage/order_return", r -> changeOrder(r, "Return", "return requested"));
        route("POST", "mypage/order_return", r -> changeOrder(r, "Return", "return requested"));
        route("GET", "mypage/coupons", r -> {
            int me = Store.intOf(user(r), "id");
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject c : store.where("userCoupons", o -> Store.matches(o, "userId", me))) {
                JsonObject coupon = store.find("coupons", Store.intOf(c, "couponId"));
                b.append("<li>").append(esc(Store.strOf(coupon, "name"))).append(c.has("usedOrder") ? " (used)" : "").append("</li>");
            }
            return page("My coupons", b.append("</ul>").toString());
        });
        route("GET", "goods/view/coupons", this::goodsCoupons);
        route("POST", "goods/view/coupons", this::goodsCoupons);
        route("GET", "mypage/wishes", r -> {
            int me = Store.intOf(user(r), "id");
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject pick : store.where("picks", o -> Store.matches(o, "userId", me))) {
                JsonObject p = store.find("products", Store.intOf(pick, "productId"));
                if (p != null) b.append("<li>").append(esc(Store.strOf(p, "name"))).append(" ").append(won(Store.intOf(p, "salePrice")));
                // A goods goes to the cart through the app's cart bridge, which answers the button's callback.
                if (p != null && p.has("goodsId") && !p.get("goodsId").isJsonNull()) b.append(" <button onclick='addToCart(this, ")
                        .append(esc(Api.obj("goodsId", Store.intOf(p, "goodsId"), "goodsName", Store.strOf(p, "name"), "brandId", Store.intOf(p, "brandId"),
                                "price", Store.intOf(p, "price"), "salePrice", Store.intOf(p, "salePrice"), "amount", 1).toString()))
                        .append(")'>Add to cart</button>");
                if (p != null) b.append("</li>");
            }
            b.append("</ul><script>var valrazoCallbacks = {}, calls = 0; function addToCart(button, goods) { var id = 'cart' + (++calls);")
                    .append(" valrazoCallbacks[id] = {success: function () { button.textContent = 'In the cart'; }, fail: function () { button.textContent = 'Not added'; }};")
                    .append(" goods.result = id; valrazoInterface.addToCart(JSON.stringify(goods)); }</script>");
            return page("Wishes", b.toString());
        });
        route("GET", "goods/view/asks", r -> {
            int goodsNo = r.intParam("no", r.intParam("goodsIndex", -1));
            JsonObject p = goods(goodsNo);
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject a : store.where("asks", o -> Store.matches(o, "goodsId", goodsNo))) {
                b.append("<li>").append(esc(Store.strOf(a, "content"))).append("</li>");
            }
            return page("Questions on " + Store.strOf(p, "name"), b.append("</ul><a href=\"/ask/edit?goodsIndex=").append(goodsNo).append("\">Ask</a>").toString());
        });
        route("GET", "ask/edit", this::askEdit);
        route("POST", "ask/edit", this::askEdit);
        route("GET", "goods/view/return-guide", r -> page("Returns and exchanges",
                "<p>Returns and exchanges are accepted within 7 days of delivery. Use the order page to ask for one.</p>"));
        // The seller of a goods (PartnerInfoActivity): the brand that sells it.
        route("GET", "goods/view/partner-info", r -> {
            JsonObject brand = store.find("brands", Store.intOf(goods(r.intParam("no", -1)), "brandId"));
            return page("Seller information", "<dl><dt>Seller</dt><dd>" + esc(brand == null ? "" : Store.strOf(brand, "name")) + "</dd></dl>");
        });
        route("GET", "goods/view/information-provision-notice", r -> {
            JsonObject p = goods(r.intParam("no", -1));
            JsonObject brand = store.find("brands", Store.intOf(p, "brandId"));
            StringBuilder b = new StringBuilder("<dl><dt>Name</dt><dd>").append(esc(Store.strOf(p, "name")))
                    .append("</dd><dt>Maker</dt><dd>").append(esc(brand == null ? "" : Store.strOf(brand, "name")))
                    .append("</dd><dt>Capacity</dt><dd>").append(esc(Store.strOf(p, "capacity"))).append("</dd><dt>Ingredients</dt><dd>");
            for (var e : p.getAsJsonArray("ingredientIds")) {
                JsonObject i = store.find("ingredients", e.getAsInt());
                if (i != null) b.append(esc(Store.strOf(i, "name"))).append(", ");
            }
            return page("Product information", b.append("</dd></dl>").toString());
        });
        route("GET", "events/apply/complete", r -> {
            JsonObject e = store.find("events", r.intParam("event_id", r.intParam("eventId", -1)));
            return page("Application received", "<p>" + esc(e == null ? "" : Store.strOf(e, "title")) + "</p>");
        });
        // A deal event's page (DealEventViewModel.pageUrl): the event of that id, with the part asked for, and the
        // deal's goods (the goods sold below their price), each a link to the goods' page.
        route("GET", "deal-events/{id}", r -> {
            JsonObject e = store.find("events", r.intVar("id"));
            if (e == null) throw new ApiError(404, "No deal event " + r.intVar("id"));
            String anchor = r.param("anchor");
            StringBuilder goods = new StringBuilder("<ul>");
            for (JsonObject p : store.where("products", p -> p.has("goodsId") && !p.get("goodsId").isJsonNull()
                    && Store.intOf(p, "salePrice") < Store.intOf(p, "price"))) {
                goods.append("<li><a href=\"beautyapp.link://goods_view?no=").append(Store.intOf(p, "goodsId")).append("\">")
                        .append(esc(Store.strOf(p, "name"))).append("</a></li>");
            }
            return page(Store.strOf(e, "title"), "<p>" + esc(Store.strOf(e, "description")) + "</p>"
                    + (anchor == null ? "" : "<p id=\"" + esc(anchor) + "\"></p>") + goods.append("</ul>"));
        });
        // A brand's page (BrandViewModel): the brand and its products, each a link to its detail.
        route("GET", "brands/{id}/page", r -> {
            JsonObject b = store.find("brands", r.intVar("id"));
            if (b == null) throw new ApiError(404, "No brand " + r.intVar("id"));
            StringBuilder list = new StringBuilder("<ul>");
            for (JsonObject p : store.where("products", p -> Store.matches(p, "brandId", Store.intOf(b, "id")))) {
                list.append("<li><a href=\"beautyapp://products/").append(esc(Store.strOf(p, "name"))).append("\">")
                        .append(esc(Store.strOf(p, "name"))).append("</a></li>");
            }
            return page(Store.strOf(b, "name"), list.append("</ul>").toString());
        });
        route("GET", "terms/app/terms-of-use.html", r -> page("Terms of use",
                "<p>This local test server keeps the data it is sent in memory only, for as long as it runs.</p>"));
        route("GET", "terms/app/privacy-policy.html", r -> page("Privacy policy",
                "<p>This local test server keeps the data it is sent in memory only and sends nothing elsewhere.</p>"));
    }

    /** The cart lines to order: those of the comma-joined cart indexes (cart line ids) given, else the whole cart. */
    private List<JsonObject> settleLines(Request r, int me) {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (String s : String.valueOf(r.param("cartIndexList")).split(",")) {
            if (s.trim().matches("\\d+")) ids.add(Integer.parseInt(s.trim()));
        }
        List<JsonObject> lines = store.where("cart", o -> Store.matches(o, "userId", me) && (ids.isEmpty() || ids.contains(Store.intOf(o, "id"))));
        if (lines.isEmpty()) throw new ApiError(400, "The cart is empty");
        return lines;
    }

    private Raw cart(Request r) {
        int me = Store.intOf(user(r), "id");
        if ("POST".equals(r.method)) {
            int goodsNo = r.intParam("goodsNo", -1);
            int quantity = Math.max(1, r.intParam("quantity", 1));
            goods(goodsNo);
            JsonObject line = store.first("cart", o -> Store.matches(o, "userId", me) && Store.matches(o, "goodsId", goodsNo));
            if (line == null) store.insert("cart", Api.obj("userId", me, "goodsId", goodsNo, "quantity", quantity));
            else line.addProperty("quantity", Store.intOf(line, "quantity") + quantity);
        }
        List<JsonObject> lines = store.where("cart", o -> Store.matches(o, "userId", me));
        StringBuilder b = new StringBuilder("<table><tr><th>Goods</th><th>Qty</th><th>Price</th><th></th></tr>");
        for (JsonObject line : lines) {
            JsonObject p = goods(Store.intOf(line, "goodsId"));
            b.append("<tr><td>").append(esc(Store.strOf(p, "name"))).append("</td><td>").append(Store.intOf(line, "quantity"))
                    .append("</td><td>").append(won(Store.intOf(p, "salePrice") * Store.intOf(line, "quantity")))
                    .append("</td><td><form method=\"post\" action=\"/order/cart/delete\"><input type=\"hidden\" name=\"goodsNo\" value=\"")
                    .append(Store.intOf(line, "goodsId")).append("\"><button>Delete</button></form></td></tr>");
        }
        b.append("</table><p>Total: ").append(won(cartTotal(lines))).append("</p>");
        if (!lines.isEmpty()) b.append("<a href=\"/order/settle\">Order</a>");
        return page("Cart", b.toString());
    }

    private Raw goodsCoupons(Request r) {
        int goodsNo = r.intParam("no", -1);
        JsonObject p = goods(goodsNo);
        if ("POST".equals(r.method)) {
            int me = Store.intOf(user(r), "id");
            int couponId = r.intParam("couponId", -1);
            if (store.find("coupons", couponId) == null) throw new ApiError(404, "No such coupon");
            if (store.first("userCoupons", o -> Store.matches(o, "userId", me) && Store.matches(o, "couponId", couponId)) == null) {
                store.insert("userCoupons", Api.obj("userId", me, "couponId", couponId));
            }
        }
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject c : store.where("coupons", c -> Store.intOf(c, "minPrice") <= Store.intOf(p, "salePrice") || Store.intOf(c, "minPrice") == 0)) {
            b.append("<li>").append(esc(Store.strOf(c, "name"))).append("<form method=\"post\"><input type=\"hidden\" name=\"couponId\" value=\"")
                    .append(Store.intOf(c, "id")).append("\"><button>Download</button></form></li>");
        }
        return page("Coupons for " + Store.strOf(p, "name"), b.append("</ul>").toString());
    }

    private Raw askEdit(Request r) {
        int goodsNo = r.intParam("goodsIndex", -1);
        JsonObject p = goods(goodsNo);
        if ("POST".equals(r.method)) {
            int me = Store.intOf(user(r), "id");
            String content = r.param("content");
            if (content == null || content.isBlank()) throw new ApiError(400, "Empty question");
            store.insert("asks", Api.obj("userId", me, "goodsId", goodsNo, "content", content));
            return page("Question sent", "<p><a href=\"/goods/view/asks?no=" + goodsNo + "\">Back to the questions</a></p>");
        }
        return page("Ask about " + Store.strOf(p, "name"), "<form method=\"post\"><textarea name=\"content\"></textarea><button>Send</button></form>");
    }
}
