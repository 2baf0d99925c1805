/*
 * Stand-in for Facebook's AppLinkData (com.facebook.applinks.AppLinkData), under the cut-down name
 * that the app imports. Facebook's SDK is served, but it starts only with an app id and client
 * token that Facebook issues, so deferred app links can't be fetched here: the fetch answers that
 * there is no link.
 */
package a7;

import android.content.Context;
import android.net.Uri;

public class a_2 {
    private final Uri targetUri;

    private a_2(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** fetchDeferredAppLinkData: hands the callback the deferred link; here there is none. */
    public static void c(Context context, b_2 callback) {
        callback.a(null);
    }

    /** getTargetUri. */
    public Uri g() {
        return targetUri;
    }

    /** CompletionHandler: onDeferredAppLinkDataFetched. */
    public interface b_2 {
        void a(a_2 appLinkData);
    }
}
