/*
 * Static setters that write five dependencies straight into an EventWinnerListFragment's fields:
 * an OrderIntentFactory, the two intent creators the apply list injector also sets under the same
 * field names, a CreateReviewWriteIntent and a UserDao. Each touches one field, so order is free
 * and a later call replaces an earlier one.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import dao.UserDao;

import app.navigation.CreateFreeTrialIntent;
import intents.CreateEventContentIntent;
import navigator.CreateReviewWriteIntent;
import app.navigation.OrderIntentFactory;

public abstract class EventWinnerListFragment_MembersInjector {
  /**
   * adEventWinnerIntent is typed OrderIntentFactory; the setter name follows the field, not the
   * type.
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
   * The field is createReviewWriteIntent, of the review form's intent type.
   */
  public static void injectCreateReviewWriteIntent(EventWinnerListFragment instance,
      CreateReviewWriteIntent createReviewWriteIntent) {
    instance.createReviewWriteIntent = createReviewWriteIntent;
  }

  public static void injectEventContentIntent(EventWinnerListFragment instance,
      CreateEventContentIntent eventContentIntent) {
    instance.eventContentIntent = eventContentIntent;
  }

  public static void injectUserDao(EventWinnerListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
