package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

/**
 * Hilt_AccountSettingActivity casts the result of generatedComponent() to this, so the object
 * generatedComponent() returns must implement it.
 */
public interface AccountSettingActivityInjector {
    void injectAccountSettingActivity(AccountSettingActivity accountSettingActivity);
}
