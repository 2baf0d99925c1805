package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.CreateEventIntent;
import app.navigation.GoodsIntentFactory;
import app.navigation.ReviewIntentFactory2;
import app.navigation.ReviewListIntentFactory2;

/**
 * Static setters for PigmentFragment, each copying one dependency into the field named after its
 * setter suffix, so setOwner fills owner and setQueryHolder fills queryHolder. They share no
 * state, so order does not matter and a second call to one setter replaces the earlier value.
 */
public abstract class PigmentFragmentFieldSetters {
  public static void setOwner(PigmentFragment instance, CreateEventIntent owner) {
    instance.owner = owner;
  }

  public static void setPresenter(PigmentFragment instance, ReviewIntentFactory2 presenter) {
    instance.presenter = presenter;
  }

  public static void setNavigator(PigmentFragment instance, ReviewListIntentFactory2 navigator) {
    instance.navigator = navigator;
  }

  public static void setQueryHolder(PigmentFragment instance, GoodsIntentFactory queryHolder) {
    instance.queryHolder = queryHolder;
  }

  public static void setMessageHandler(PigmentFragment instance, BrazeTracker messageHandler) {
    instance.messageHandler = messageHandler;
  }
}
