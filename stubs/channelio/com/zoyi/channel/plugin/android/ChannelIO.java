/*
 * Stand-in for Channel Talk's ChannelIO (the in-app support chat SDK, not served by the
 * registry): only the members that the app calls, and no chat session is ever booted here: the
 * SDK is never initialized with a plugin key, so a boot ends as NOT_INITIALIZED.
 */
package com.zoyi.channel.plugin.android;

import android.app.Activity;
import android.content.Context;

import com.zoyi.channel.plugin.android.open.config.BootConfig;
import com.zoyi.channel.plugin.android.open.enumerate.BootStatus;
import com.zoyi.channel.plugin.android.open.listener.BootCallback;

public final class ChannelIO {
    private static boolean booted;

    private ChannelIO() {
    }

    /** Boots a chat session with [config]; without an initialized SDK it reports NOT_INITIALIZED. */
    public static void boot(BootConfig config, BootCallback callback) {
        if (callback != null) {
            callback.onComplete(BootStatus.NOT_INITIALIZED, null);
        }
    }

    /** Opens the messenger of a booted session; there is none here, so nothing opens. */
    public static void showMessenger(Activity activity) {
    }

    /** Whether a chat push notification waits to be opened; none ever comes here. */
    public static boolean hasStoredPushNotification(Context context) {
        return false;
    }

    /** Opens the chat of a stored push notification; there is none here, so nothing opens. */
    public static void openStoredPushNotification(Activity activity) {
    }

    /** Ends the chat session, if one was booted. */
    public static void shutdown() {
        booted = false;
    }
}
