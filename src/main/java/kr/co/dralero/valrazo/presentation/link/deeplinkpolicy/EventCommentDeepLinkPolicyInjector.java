/*
 * Writes an event detail intent factory and a logs use case into an EventCommentDeepLinkPolicy's
 * fields. There is one independent setter per field, and each overwrites any earlier value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import hl.LogsUseCase;
import app.navigation.CreateEventDetailIntent;

public abstract class EventCommentDeepLinkPolicyInjector {
    public static void injectField(EventCommentDeepLinkPolicy e, CreateEventDetailIntent f) {
        e.eventContentIntent = f;
    }
    public static void injectEventLogger(EventCommentDeepLinkPolicy e, LogsUseCase l) {
        e.logsUseCase = l;
    }
}
