package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Hilt_WithdrawalNoticeActivity casts the result of generatedComponent() to this, so the object
 * generatedComponent() returns must implement it.
 */
public interface WithdrawalNoticeActivityInjector {
    void injectWithdrawalNoticeActivity(WithdrawalNoticeActivity withdrawalNoticeActivity);
}
