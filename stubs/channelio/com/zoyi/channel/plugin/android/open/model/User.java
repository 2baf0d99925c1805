/*
 * Stand-in for Channel Talk's User (the support chat SDK is not served): the chat user that a
 * successful boot hands back. The stand-in never boots, so none is made.
 */
package com.zoyi.channel.plugin.android.open.model;

public final class User {
    private final String memberId;

    public User(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
