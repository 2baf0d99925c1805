package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import di.UserDao;

import app.navigation.CreateFreeTrialIntent;
import navigation.EventContentIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.OrderIntentFactory;

/**
 * Direct field setters with no null check; a repeated call replaces the earlier value, and call
 * order does not matter.
 */
public abstract class EventWinnerListFragment_MembersInjector {
  /**
   * The field is adEventWinnerIntent, but its type is OrderIntentFactory.
   */
  public static void injectAdEventWinnerIntent(EventWinnerListFragment instance,
      OrderIntentFactory adEventWinnerIntent) {
    instance.adEventWinnerIntent = adEventWinnerIntent;
  }

  public static void injectCreateFreeTrialIntent(EventWinnerListFragment instance,
      CreateFreeTrialIntent createFreeTrialIntent) {
    instance.createFreeTrialIntent = createFreeTrialIntent;
  }

  /**
   * The field is createReviewWriteIntent, but its type is OptionalIntentFactory.
   */
  public static void injectCreateReviewWriteIntent(EventWinnerListFragment instance,
      OptionalIntentFactory createReviewWriteIntent) {
    instance.createReviewWriteIntent = createReviewWriteIntent;
  }

  public static void injectEventContentIntent(EventWinnerListFragment instance,
      EventContentIntentFactory eventContentIntent) {
    instance.eventContentIntent = eventContentIntent;
  }

  public static void injectUserDao(EventWinnerListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
