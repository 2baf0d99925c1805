/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The makeup endpoints of app.api.ApiService (colour photos of products, their shades and skin
 * tones, peer votes, giveaway records) and uploads: multipart photo uploads and presigned upload
 * URLs that point back at this server. Uploaded files are kept in memory and served again.
 */
package localserver;

import static localserver.Api.obj;
import static localserver.Api.raw;
import static localserver.Api.slice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import localserver.LocalServer.ApiError;
import localserver.LocalServer.Raw;

final class MakeupApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    MakeupApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    private synchronized String saveFile(byte[] bytes, String type) {
        String key = UUID.randomUUID().toString().replace("-", "");
        files.put(key, bytes);
        fileTypes.put(key, type == null ? "application/octet-stream" : type);
        return key;
    }

    private String fileUrl(String key) {
        return server.baseUrl() + "uploads/" + key;
    }

    /** The parts of a multipart/form-data body: text fields into fields, files saved as uploads. */
    private List<String> parseMultipart(Request r, JsonObject fields) {
        String type = String.valueOf(r.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "Multipart body expected");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.rawBytes, StandardCharsets.ISO_8859_1);
        List<String> uploaded = new ArrayList<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                uploaded.add(fileUrl(saveFile(bytes, ct.find() ? ct.group(1) : null)));
            } else {
                String key = Request.camelKeys(obj(name.group(1), "")).getAsJsonObject().keySet().iterator().next();
                fields.addProperty(key, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return uploaded;
    }

    private int productId(Request r) {
        return Store.intOf(api.product(r, String.valueOf(r.param("product_id"))), "id");
    }

    private List<JsonObject> images(int productId) {
        return store.where("pigmentImages", o -> Store.matches(o, "productId", productId));
    }

    private JsonObject imageView(JsonObject image, Integer viewer) {
        JsonObject v = image.deepCopy();
        v.add("user", api.writer(Store.intOf(image, "userId")));
        v.add("shade", store.find("shades", Store.intOf(image, "shadeId")));
        v.add("skinTone", store.find("skinTones", Store.intOf(image, "skinToneId")));
        int id = Store.intOf(image, "id");
        v.addProperty("voteCount", store.where("peerVotes", o -> Store.matches(o, "imageId", id)).size());
        v.addProperty("isMine", viewer != null && Store.matches(image, "userId", viewer));
        return v;
    }

    private JsonArray imageList(List<JsonObject> rows, Request r) {
        String ordering = String.valueOf(r.param("ordering"));
        if (ordering.contains("vote") || ordering.contains("popular") || ordering.contains("best")) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> store.where("peerVotes", v -> Store.matches(v, "imageId", Store.intOf(o, "id"))).size()).reversed());
        } else {
            rows.sort(Comparator.comparingInt((JsonObject o) -> Store.intOf(o, "id")).reversed());
        }
        Integer viewer = api.viewer(r);
        JsonArray a = new JsonArray();
        rows.forEach(o -> a.add(imageView(o, viewer)));
        return a;
    }

    private JsonObject requestView(JsonObject request) {
        JsonObject v = request.deepCopy();
        JsonObject p = store.find("products", Store.intOf(request, "productId"));
        if (p != null) v.add("product", api.productView(p));
        JsonArray list = new JsonArray();
        store.where("pigmentImages", o -> Store.matches(o, "requestId", Store.intOf(request, "id"))).forEach(o -> list.add(imageView(o, null)));
        v.add("images", list);
        return v;
    }

    private JsonArray candidates(int categoryId) {
        JsonObject category = store.find("peerVoteCategories", categoryId);
        if (category == null) throw new ApiError(404, "No such peer vote category");
        java.util.Set<Integer> cats = api.categoryTree(Store.intOf(category, "productCategoryId"));
        JsonArray a = new JsonArray();
        for (JsonObject image : store.all("pigmentImages")) {
            JsonObject p = store.find("products", Store.intOf(image, "productId"));
            if (p != null && cats.contains(Store.intOf(p, "categoryId"))) {
                JsonObject v = imageView(image, null);
                v.add("product", api.productView(p));
                a.add(v);
            }
        }
        return a;
    }

    void register() {
        // Unlike a real presigned URL, each URL here carries no signature and no expiry, and the
        // same address serves both the upload and the later read. Each key is first saved as an
        // empty file so that the PUT and POST upload routes below accept it. The number of URLs is
        // the larger of the body's count (at least 1) and the number of fileNames; for example, a
        // count of 2 with three fileNames gives three keys.
        server.route("POST", "presigned-urls", r -> {
            JsonArray urls = new JsonArray();
            int count = Math.max(1, Store.intOf(r.bodyObject(), "count"));
            List<String> names = new ArrayList<>();
            if (r.bodyObject().has("fileNames")) r.bodyObject().getAsJsonArray("fileNames").forEach(e -> names.add(e.getAsString()));
            for (int i = 0; i < Math.max(count, names.size()); i++) {
                String key = saveFile(new byte[0], null);
                urls.add(obj("key", key, "uploadUrl", fileUrl(key), "url", fileUrl(key)));
            }
            return raw(obj("urls", urls));
        });
        server.route("PUT", "uploads/{key}", r -> {
            synchronized (this) {
                if (!files.containsKey(r.var("key"))) throw new ApiError(404, "No such upload");
                files.put(r.var("key"), r.rawBytes);
                fileTypes.put(r.var("key"), String.valueOf(r.header("Content-Type")));
            }
            return null;
        });
        // The app's presigned upload (UploadImageWithPreSignedUrlUseCase) posts the file as a multipart form.
        server.route("POST", "uploads/{key}", r -> {
            List<String> saved = parseMultipart(r, new JsonObject());
            synchronized (this) {
                if (!files.containsKey(r.var("key"))) throw new ApiError(404, "No such upload");
                if (saved.isEmpty()) throw new ApiError(400, "No file in the upload");
                String from = saved.get(0).substring(saved.get(0).lastIndexOf('/') + 1);
                files.put(r.var("key"), files.remove(from));
                fileTypes.put(r.var("key"), fileTypes.remove(from));
            }
            // As object storage answers an upload: no content.
            return new Raw("text/plain", new byte[0], 204);
        });
        server.route("GET", "uploads/{key}", r -> {
            synchronized (this) {
                byte[] bytes = files.get(r.var("key"));
                if (bytes == null) throw new ApiError(404, "No such upload");
                return new Raw(fileTypes.get(r.var("key")), bytes);
            }
        });
        server.route("POST", "makeup/pigment-images", r -> {
            int me = api.meId(r);
            JsonObject fields = new JsonObject();
            List<String> urls = parseMultipart(r, fields);
            if (urls.isEmpty()) throw new ApiError(400, "No image in the upload");
            JsonObject p = api.product(r, Store.strOf(fields, "productId"));
            int pid = Store.intOf(p, "id");
            JsonObject request = store.insert("pigmentRequests", obj("userId", me, "productId", pid, "status", "waiting",
                    "eventId", fields.has("eventId") ? fields.get("eventId") : null));
            JsonArray images = new JsonArray();
            for (String url : urls) {
                JsonObject image = obj("userId", me, "productId", pid, "requestId", Store.intOf(request, "id"), "imageUrl", url,
                        "shadeId", fields.has("shadeId") ? Integer.valueOf(Store.strOf(fields, "shadeId")) : null,
                        "skinToneId", fields.has("skinToneId") ? Integer.valueOf(Store.strOf(fields, "skinToneId")) : null,
                        "categoryId", fields.has("categoryId") ? Integer.valueOf(Store.strOf(fields, "categoryId")) : null);
                images.add(store.insert("pigmentImages", image));
            }
            return obj("requestId", Store.intOf(request, "id"), "images", images, "imageCount", images.size());
        });
        server.route("GET", "makeup/pigment-images", r -> {
            List<JsonObject> rows = images(productId(r));
            JsonArray all = imageList(rows, r);
            JsonArray page = new JsonArray();
            int offset = r.intParam("offset", 0);
            int limit = r.intParam("limit", 20);
            for (int i = offset; i < all.size() && i < offset + limit; i++) page.add(all.get(i));
            return page;
        });
        server.route("GET", "makeup/pigment-images/preview", r -> {
            JsonArray all = imageList(images(productId(r)), r);
            JsonArray page = new JsonArray();
            for (int i = 0; i < all.size() && i < 4; i++) page.add(all.get(i));
            return page;
        });
        server.route("GET", "makeup/pigment-images/best-images", r -> {
            r.params.put("ordering", List.of("vote"));
            JsonArray all = imageList(images(productId(r)), r);
            JsonArray best = new JsonArray();
            for (int i = 0; i < all.size() && i < 3; i++) best.add(all.get(i));
            return obj("images", best);
        });
        server.route("GET", "makeup/pigment-images/summary", r -> {
            List<JsonObject> rows = images(productId(r));
            Map<Integer, Integer> byShade = new LinkedHashMap<>();
            Map<Integer, Integer> byTone = new LinkedHashMap<>();
            rows.forEach(o -> {
                byShade.merge(Store.intOf(o, "shadeId"), 1, Integer::sum);
                byTone.merge(Store.intOf(o, "skinToneId"), 1, Integer::sum);
            });
            JsonArray shades = new JsonArray();
            byShade.forEach((k, v) -> shades.add(obj("shade", store.find("shades", k), "count", v)));
            JsonArray tones = new JsonArray();
            byTone.forEach((k, v) -> tones.add(obj("skinTone", store.find("skinTones", k), "count", v)));
            return obj("totalCount", rows.size(), "shades", shades, "skinTones", tones);
        });
        server.route("GET", "makeup/pigment-images/categories", r -> {
            int pid = productId(r);
            JsonArray a = new JsonArray();
            for (JsonObject c : store.all("pigmentCategories")) {
                JsonObject v = c.deepCopy();
                v.addProperty("count", store.where("pigmentImages", o -> Store.matches(o, "productId", pid) && Store.matches(o, "categoryId", Store.intOf(c, "id"))).size());
                a.add(v);
            }
            return a;
        });
        server.route("GET", "makeup/pigment-images/shades", r -> {
            int pid = productId(r);
            return Store.array(store.where("shades", o -> Store.matches(o, "productId", pid)));
        });
        server.route("GET", "makeup/pigment-images/skin-tones", r -> Store.array(store.all("skinTones")));
        server.route("GET", "makeup/pigment-images/similar-color-products", r -> {
            int pid = productId(r);
            List<String> families = new ArrayList<>();
            store.where("shades", o -> Store.matches(o, "productId", pid)).forEach(s -> families.add(Store.strOf(s, "colorFamily")));
            JsonArray a = new JsonArray();
            for (JsonObject s : store.where("shades", o -> !Store.matches(o, "productId", pid) && families.contains(Store.strOf(o, "colorFamily")))) {
                JsonObject p = store.find("products", Store.intOf(s, "productId"));
                if (p != null) a.add(obj("shade", s, "product", api.productView(p)));
            }
            return obj("productId", pid, "products", a);
        });
        server.route("GET", "makeup/pigment-images/config/upload/me", r -> {
            int me = api.meId(r);
            Integer event = r.intOrNull("event_id");
            int done = store.where("pigmentRequests", o -> Store.matches(o, "userId", me) && (event == null || Store.matches(o, "eventId", event))).size();
            int max = Store.intOf(store.settings.getAsJsonObject("pigmentWriteGuide"), "maxImageCount");
            return obj("maxImageCount", max, "canUpload", !r.boolParam("is_makeup_giveaway") || done == 0, "uploadedCount", done);
        });
        server.route("GET", "makeup/pigment-images/promotion-texts", r -> store.settings.get("pigmentPromotionTexts"));
        server.route("GET", "makeup/pigment-images/write-guide", r -> {
            JsonObject g = store.settings.getAsJsonObject("pigmentWriteGuide").deepCopy();
            g.add("shades", Store.array(store.where("shades", o -> Store.matches(o, "productId", productId(r)))));
            return g;
        });
        server.route("GET", "makeup/pigment-images/validate", r -> {
            int me = api.meId(r);
            int pid = productId(r);
            if (store.first("pigmentImages", o -> Store.matches(o, "userId", me) && Store.matches(o, "productId", pid)) != null) {
                throw new ApiError(409, "Photos of this product were already uploaded");
            }
            return null;
        });
        server.route("GET", "makeup/pigment-image-review-requests/me", r -> {
            int me = api.meId(r);
            List<JsonObject> rows = store.where("pigmentRequests", o -> Store.matches(o, "userId", me));
            java.util.Collections.reverse(rows);
            JsonArray a = new JsonArray();
            slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)).forEach(o -> a.add(requestView(o)));
            return a;
        });
        server.route("GET", "makeup/pigment-image-review-requests/me/stats", r -> {
            int me = api.meId(r);
            List<JsonObject> rows = store.where("pigmentRequests", o -> Store.matches(o, "userId", me));
            JsonObject stats = obj("totalCount", rows.size());
            for (String status : Arrays.asList("waiting", "approved", "rejected")) {
                stats.addProperty(status + "Count", rows.stream().filter(o -> Store.strOf(o, "status").equals(status)).count());
            }
            return stats;
        });
        server.route("GET", "makeup/pigment-image-review-requests/{request_id}", r -> {
            int me = api.meId(r);
            JsonObject request = store.find("pigmentRequests", r.intVar("request_id"));
            if (request == null || !Store.matches(request, "userId", me)) throw new ApiError(404, "No such request");
            return requestView(request);
        });
        server.route("GET", "makeup/search/featured-products", r -> {
            String q = String.valueOf(r.param("query") == null ? "" : r.param("query")).toLowerCase(Locale.ROOT);
            List<JsonObject> rows = store.where("products", p -> store.first("shades", s -> Store.matches(s, "productId", Store.intOf(p, "id"))) != null
                    && Store.strOf(p, "name").toLowerCase(Locale.ROOT).contains(q));
            return api.products(slice(rows, r.intParam("offset", 0), r.intParam("limit", 20)));
        });
        server.route("GET", "makeup/peer-votes/groups", r -> Store.array(store.all("peerVoteGroups")));
        server.route("GET", "makeup/peer-votes/categories", r -> Store.array(store.all("peerVoteCategories")));
        server.route("GET", "makeup/peer-votes/candidates", r -> candidates(r.intParam("category_id", -1)));
        server.route("GET", "makeup/peer-votes/rankings", r -> {
            JsonArray list = candidates(r.intParam("category_id", -1));
            List<JsonObject> rows = new ArrayList<>();
            list.forEach(e -> rows.add(e.getAsJsonObject()));
            rows.sort(Comparator.comparingInt((JsonObject o) -> Store.intOf(o, "voteCount")).reversed());
            JsonArray a = new JsonArray();
            int rank = 0;
            for (JsonObject o : rows) {
                o.addProperty("rank", ++rank);
                a.add(o);
            }
            return a;
        });
        server.route("POST", "makeup/peer-votes", r -> {
            int me = api.meId(r);
            int category = Store.intOf(r.bodyObject(), "categoryId");
            List<Integer> images = api.bodyIds(r, "imageId", "pigmentImageId", "candidateId");
            if (images.isEmpty() || store.find("pigmentImages", images.get(0)) == null) throw new ApiError(404, "No such candidate");
            store.remove("peerVotes", o -> Store.matches(o, "userId", me) && Store.matches(o, "categoryId", category));
            store.insert("peerVotes", obj("userId", me, "categoryId", category, "imageId", images.get(0)));
            return null;
        });
        server.route("GET", "makeup/peer-votes/me", r -> {
            int me = api.meId(r);
            JsonArray a = new JsonArray();
            for (JsonObject v : store.where("peerVotes", o -> Store.matches(o, "userId", me))) {
                JsonObject image = store.find("pigmentImages", Store.intOf(v, "imageId"));
                a.add(obj("categoryId", Store.intOf(v, "categoryId"), "image", image == null ? null : imageView(image, me)));
            }
            return obj("votes", a, "voteCount", a.size());
        });
        server.route("POST", "makeup/giveaway-records", r -> {
            JsonObject record = r.bodyObject().deepCopy();
            record.addProperty("userId", api.meId(r));
            return store.insert("giveawayRecords", record);
        });
    }
}
