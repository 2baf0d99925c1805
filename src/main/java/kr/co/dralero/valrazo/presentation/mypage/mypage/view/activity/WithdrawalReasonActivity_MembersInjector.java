/*
 * Static setters that each write one dependency straight into a WithdrawalReasonActivity field: a
 * WithdrawalNoticeIntentFactory, an InternalLinkManager and a MainTabIntentFactory. The setters
 * are independent, so any order works; calling one again replaces the earlier value, and null is
 * stored unchanged.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

import app.navigation.MainTabIntentFactory;
import navigation.WithdrawalNoticeIntentFactory;

public abstract class WithdrawalReasonActivity_MembersInjector {
  public static void injectCreateWithdrawalNoticeIntent(WithdrawalReasonActivity instance,
      WithdrawalNoticeIntentFactory createWithdrawalNoticeIntent) {
    instance.createWithdrawalNoticeIntent = createWithdrawalNoticeIntent;
  }

  public static void injectInternalLinkManager(WithdrawalReasonActivity instance,
      InternalLinkManager internalLinkManager) {
    instance.internalLinkManager = internalLinkManager;
  }

  public static void injectMainIntent(WithdrawalReasonActivity instance, MainTabIntentFactory mainIntent) {
    instance.mainIntent = mainIntent;
  }
}
