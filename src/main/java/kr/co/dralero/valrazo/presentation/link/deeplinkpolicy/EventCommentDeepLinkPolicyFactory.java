/*
 * Returns a newly constructed EventCommentDeepLinkPolicy on each call, never a shared one.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class EventCommentDeepLinkPolicyFactory implements Factory {
    public static EventCommentDeepLinkPolicy create() {
        return new EventCommentDeepLinkPolicy();
    }
}
