/*
 * Stand-in for Channel Talk's BootCallback (the support chat SDK is not served): told how a boot
 * ended.
 */
package com.zoyi.channel.plugin.android.open.listener;

import com.zoyi.channel.plugin.android.open.enumerate.BootStatus;
import com.zoyi.channel.plugin.android.open.model.User;

public interface BootCallback {
    void onComplete(BootStatus bootStatus, User user);
}
