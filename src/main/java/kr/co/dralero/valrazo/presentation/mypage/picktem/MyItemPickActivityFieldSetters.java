package kr.co.dralero.valrazo.presentation.mypage.picktem;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.ContextIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.ContextIntentFactoryQ;

/**
 * Static setters that each write one dependency into a field of the given MyItemPickActivity; they
 * hold no state, so any call order works and repeating a call replaces the value.
 */
public abstract class MyItemPickActivityFieldSetters {
  /**
   * Setter names differ from fields: setQueryHolder fills createCompatibilityResultIntent,
   * setPresenter createModifyUserInformationActivity, setNavigator createItemPickIntent.
   */
  public static void setQueryHolder(MyItemPickActivity instance,
      ContextIntentFactoryQ createCompatibilityResultIntent) {
    instance.createCompatibilityResultIntent = createCompatibilityResultIntent;
  }

  public static void setPresenter(MyItemPickActivity instance,
      ContextIntentFactory createModifyUserInformationActivity) {
    instance.createModifyUserInformationActivity = createModifyUserInformationActivity;
  }

  public static void setNavigator(MyItemPickActivity instance,
      MainTabIntentFactory createItemPickIntent) {
    instance.createItemPickIntent = createItemPickIntent;
  }

  public static void setMessageHandler(MyItemPickActivity instance, BrazeTracker myBraze) {
    instance.myBraze = myBraze;
  }
}
