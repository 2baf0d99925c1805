/*
 * Static helpers that assign WithdrawalNoticeActivity's three intent-factory fields directly, one
 * field per method. Each writes a distinct field, so the calls are independent of order. The
 * fields cannot be private since this package assigns them. Null arguments are stored unchanged,
 * and repeat calls overwrite.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import app.navigation.ContextIntentFactory;
import app.navigation.MainTabIntentFactory;
import navigation.WithdrawalDefenseIntentFactory;

public abstract class WithdrawalNoticeActivityMembersInjector {
    public static void injectFirstDependency(WithdrawalNoticeActivity withdrawalNoticeActivity, ContextIntentFactory contextIntentFactory) {
        // Stores the context factory in createModifyUserInformationActivityIntent.
        withdrawalNoticeActivity.createModifyUserInformationActivityIntent = contextIntentFactory;
    }

    public static void injectSecondDependency(WithdrawalNoticeActivity withdrawalNoticeActivity, WithdrawalDefenseIntentFactory stringIntentFactory) {
        // Assigns createWithdrawalDefenseIntent from the given withdrawal-defense factory.
        withdrawalNoticeActivity.createWithdrawalDefenseIntent = stringIntentFactory;
    }

    public static void injectThirdDependency(WithdrawalNoticeActivity withdrawalNoticeActivity, MainTabIntentFactory mainTabIntentFactory) {
        // Sets mainIntent to the main-tab factory.
        withdrawalNoticeActivity.mainIntent = mainTabIntentFactory;
    }
}
