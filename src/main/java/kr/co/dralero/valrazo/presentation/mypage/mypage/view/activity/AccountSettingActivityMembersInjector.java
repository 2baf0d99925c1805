/*
 * Static helpers that write AccountSettingActivity's dependencies straight into its fields, one
 * field per method. Because the assignments are made from this package, those fields cannot be
 * private. Each call overwrites its field, including with null.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import cr.SignInManager;
import app.navigation.ContextIntentFactoryS;

public abstract class AccountSettingActivityMembersInjector {
    /**
     * Stores the factory in createWithdrawalReasonIntent. It touches no other field, so the order
     * relative to injectSecondDependency does not matter.
     */
    public static void injectFirstDependency(AccountSettingActivity accountSettingActivity, ContextIntentFactoryS contextIntentFactory) {
        accountSettingActivity.createWithdrawalReasonIntent = contextIntentFactory;
    }

    public static void injectSecondDependency(AccountSettingActivity accountSettingActivity, SignInManager signInManager) {
        accountSettingActivity.signInManager = signInManager;
    }
}
