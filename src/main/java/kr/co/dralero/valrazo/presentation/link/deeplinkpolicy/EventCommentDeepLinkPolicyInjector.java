package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import logs.LogsUseCase;
import navigation.EventContentIntentFactory;

/**
 * Fills eventContentIntent and logsUseCase independently; arguments are stored unchanged, null
 * included.
 */
public abstract class EventCommentDeepLinkPolicyInjector {
    public static void injectField(EventCommentDeepLinkPolicy e, EventContentIntentFactory f) {
        e.eventContentIntent = f;
    }
    public static void injectEventLogger(EventCommentDeepLinkPolicy e, LogsUseCase l) {
        e.logsUseCase = l;
    }
}
