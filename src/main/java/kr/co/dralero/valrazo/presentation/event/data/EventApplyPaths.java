/*
 * Returns the fixed path events/apply/complete through one shared instance.
 */
package kr.co.dralero.valrazo.presentation.event.data;

public final class EventApplyPaths {
    public static final EventApplyPaths INSTANCE = new EventApplyPaths();

    public final String applyCompletePath() {
        return "events/apply/complete";
    }
}
