/*
 * Static helpers that assign WithdrawalDefenseActivity's five dependency fields directly: a
 * coupon-box intent, two context intent factories, a main-tab factory and a sign-in manager. Each
 * method writes one distinct field, so the five calls can run in any order, and the ordinal words
 * in their names carry no sequence. The fields must be accessible from this package. Any call
 * overwrites its field, null included.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import auth.SignInManager;
import app.navigation.ContextIntentFactoryI;
import app.navigation.ContextIntentFactoryV;
import app.navigation.CouponBoxIntent;
import app.navigation.MainTabIntentFactory;

public abstract class WithdrawalDefenseActivityMembersInjector {
    /**
     * Sets couponBoxIntent only.
     */
    public static void injectFirstDependency(WithdrawalDefenseActivity withdrawalDefenseActivity, CouponBoxIntent couponBoxIntent) {
        withdrawalDefenseActivity.couponBoxIntent = couponBoxIntent;
    }

    /**
     * Writes contextIntentFactoryI. The V variant goes through injectThirdDependency into a
     * separate field.
     */
    public static void injectSecondDependency(WithdrawalDefenseActivity withdrawalDefenseActivity, ContextIntentFactoryI contextIntentFactory) {
        withdrawalDefenseActivity.contextIntentFactoryI = contextIntentFactory;
    }

    public static void injectThirdDependency(WithdrawalDefenseActivity withdrawalDefenseActivity, ContextIntentFactoryV contextIntentFactory) {
        withdrawalDefenseActivity.contextIntentFactoryV = contextIntentFactory;
    }

    /**
     * Assigns mainTabIntentFactory, replacing any earlier value.
     */
    public static void injectFourthDependency(WithdrawalDefenseActivity withdrawalDefenseActivity, MainTabIntentFactory mainTabIntentFactory) {
        withdrawalDefenseActivity.mainTabIntentFactory = mainTabIntentFactory;
    }

    /**
     * Stores the sign-in manager in signInManager, the last of the five fields.
     */
    public static void injectFifthDependency(WithdrawalDefenseActivity withdrawalDefenseActivity, SignInManager signInManager) {
        withdrawalDefenseActivity.signInManager = signInManager;
    }
}
