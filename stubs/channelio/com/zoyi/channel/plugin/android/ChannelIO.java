/*
 * Stand-in for Channel Talk's ChannelIO (the in-app support chat SDK, not served by the
 * registry): only the member that the app calls, and no chat session is ever booted here.
 */
package com.zoyi.channel.plugin.android;

public final class ChannelIO {
    private static boolean booted;

    private ChannelIO() {
    }

    /** Ends the chat session, if one was booted. */
    public static void shutdown() {
        booted = false;
    }
}
