/*
 * Static helpers that assign SettingActivity's alarm checker and three intent-factory fields
 * directly, each method touching exactly one field. Because each writes a different field, the
 * four calls are independent and can run in any order. The words First to Fourth in their names
 * impose no sequence. Each call replaces any earlier value, and nothing here rejects null.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import alarm.AppAlarmChecker;
import app.navigation.HomeIntentFactory;
import app.navigation.LaunchIntentFactory;
import app.navigation.NoticeIntentFactory;

public abstract class SettingActivityMembersInjector {
    /**
     * Sets appAlarmChecker only. The intent-factory fields are handled by the other three methods.
     */
    public static void injectFirstDependency(SettingActivity settingActivity, AppAlarmChecker appAlarmChecker) {
        settingActivity.appAlarmChecker = appAlarmChecker;
    }

    public static void injectSecondDependency(SettingActivity settingActivity, HomeIntentFactory homeIntentFactory) {
        settingActivity.createAccountSettingIntent = homeIntentFactory;
    }

    public static void injectThirdDependency(SettingActivity settingActivity, NoticeIntentFactory noticeIntentFactory) {
        settingActivity.createDevToolIntent = noticeIntentFactory;
    }

    /**
     * Stores the launch factory in createValraZoSimpleWebActivityIntent, overwriting any prior
     * value.
     */
    public static void injectFourthDependency(SettingActivity settingActivity, LaunchIntentFactory launchIntentFactory) {
        settingActivity.createValraZoSimpleWebActivityIntent = launchIntentFactory;
    }
}
