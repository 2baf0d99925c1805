package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * A Hilt_ base class casts the result of generatedComponent() to this, so the object
 * generatedComponent() returns must implement it.
 */
public interface WithdrawalReasonActivityInjector {
    void injectWithdrawalReasonActivity(WithdrawalReasonActivity withdrawalReasonActivity);
}
