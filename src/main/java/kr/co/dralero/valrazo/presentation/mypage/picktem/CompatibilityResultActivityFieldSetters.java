/*
 * Static setters, each storing one passed dependency into a field of the given
 * CompatibilityResultActivity; they keep no state, so call order is free and a repeat call
 * overwrites the field.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.BrandIntentFactory;
import app.navigation.MainTabIntentFactory;

import share.ShareOSMessage;

public abstract class CompatibilityResultActivityFieldSetters {
  /**
   * Setter names differ from fields: setPresenter fills createIngredientDetailIntent, setNavigator
   * mainIntent, setMessageHandler myBraze, setOwner shareOSMessage.
   */
  public static void setPresenter(CompatibilityResultActivity instance,
      BrandIntentFactory presenter) {
    instance.createIngredientDetailIntent = presenter;
  }

  public static void setNavigator(CompatibilityResultActivity instance, MainTabIntentFactory navigator) {
    instance.mainIntent = navigator;
  }

  public static void setMessageHandler(CompatibilityResultActivity instance,
      BrazeTracker messageHandler) {
    instance.myBraze = messageHandler;
  }

  public static void setOwner(CompatibilityResultActivity instance, ShareOSMessage owner) {
    instance.shareOSMessage = owner;
  }
}
