/*
 * Part of the local replacement of the app's server (stubs/): not the real service.
 * The community's reports: a post or a post's comment reported by a signed-in user, once each
 * (a second report of the same one is refused with a conflict).
 */
package localserver;

import static localserver.Api.obj;

import localserver.LocalServer.ApiError;

final class CommunityApi {
    private final LocalServer server;
    private final Store store;
    private final Api api;

    CommunityApi(LocalServer server, Api api) {
        this.server = server;
        this.store = server.store;
        this.api = api;
    }

    void register() {
        server.route("POST", "community/posts/{post_id}/reports", r -> {
            int postId = r.intVar("post_id");
            if (store.find("posts", postId) == null) throw new ApiError(404, "No such post");
            return report(r, "post", postId);
        });
        server.route("POST", "community/posts/{post_id}/comments/{comment_id}/reports", r -> {
            int commentId = r.intVar("comment_id");
            if (store.find("postComments", commentId) == null) throw new ApiError(404, "No such comment");
            return report(r, "postComment", commentId);
        });
    }

    private Object report(Request r, String type, int id) {
        int me = api.meId(r);
        if (store.first("reports", o -> Store.strOf(o, "type").equals(type) && Store.matches(o, "targetId", id)
                && Store.matches(o, "userId", me)) != null) throw new ApiError(409, "Already reported");
        store.insert("reports", obj("type", type, "targetId", id, "userId", me));
        return null;
    }
}
