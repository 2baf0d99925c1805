/*
 * Static setters that write a CreateFreeTrialIntent, a CreateEventContentIntent and a UserDao
 * straight into an EventApplyListFragment's fields. They are independent, so order does not
 * matter; a repeat call overwrites and null is stored as is.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment;

import dao.UserDao;

import app.navigation.CreateFreeTrialIntent;
import intents.CreateEventContentIntent;

public abstract class EventApplyListFragment_MembersInjector {
  public static void injectCreateFreeTrialIntent(EventApplyListFragment instance,
      CreateFreeTrialIntent createFreeTrialIntent) {
    instance.createFreeTrialIntent = createFreeTrialIntent;
  }

  public static void injectEventContentIntent(EventApplyListFragment instance,
      CreateEventContentIntent eventContentIntent) {
    instance.eventContentIntent = eventContentIntent;
  }

  public static void injectUserDao(EventApplyListFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
