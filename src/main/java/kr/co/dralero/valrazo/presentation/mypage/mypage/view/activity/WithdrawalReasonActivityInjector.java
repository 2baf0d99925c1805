package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * A Hilt_ base class casts the result of q() to this, so the object q() returns must implement it.
 */
public interface WithdrawalReasonActivityInjector {
    void injectWithdrawalReasonActivity(WithdrawalReasonActivity withdrawalReasonActivity);
}
