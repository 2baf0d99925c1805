package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Hilt_EventApplyHistoryActivity casts the result of generatedComponent() to this, so the object
 * generatedComponent() returns must implement it.
 */
public interface EventApplyHistoryActivityInjector {
    void injectEventApplyHistoryActivity(EventApplyHistoryActivity eventApplyHistoryActivity);
}
