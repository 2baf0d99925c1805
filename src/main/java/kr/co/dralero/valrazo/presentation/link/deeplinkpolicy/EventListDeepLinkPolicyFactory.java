/*
 * Creates a separate EventListDeepLinkPolicy every time, using its no-argument constructor.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import dagger.internal.Factory;

public abstract class EventListDeepLinkPolicyFactory implements Factory {
    public static EventListDeepLinkPolicy create() {
        return new EventListDeepLinkPolicy();
    }
}
