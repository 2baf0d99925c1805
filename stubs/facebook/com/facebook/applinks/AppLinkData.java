/*
 * Stand-in for Facebook's AppLinkData (com.facebook.applinks.AppLinkData) with the members that the
 * app calls. Facebook's SDK is served, but its fetch throws unless the SDK is started with an app id
 * and client token that Facebook issues, so deferred app links can't be fetched here: the fetch
 * answers that there is no link.
 */
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** Hands the callback the deferred link; here there is none. */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler callback) {
        callback.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
