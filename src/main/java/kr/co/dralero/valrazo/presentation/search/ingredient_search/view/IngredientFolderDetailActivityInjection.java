package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import app.navigation.CouponIntentFactory;
import app.navigation.EventIntentFactory;
import app.navigation.IngredientIntentFactory;

/**
 * Each setter writes one field directly, so couponIntentFactory, eventIntentFactory and
 * ingredientIntentFactory must stay visible to this package.
 */
public abstract class IngredientFolderDetailActivityInjection {

  public static void injectCouponIntentFactory(IngredientFolderDetailActivity activity, CouponIntentFactory couponIntentFactory) {
    activity.couponIntentFactory = couponIntentFactory;
  }

  public static void injectEventIntentFactory(IngredientFolderDetailActivity activity, EventIntentFactory eventIntentFactory) {
    activity.eventIntentFactory = eventIntentFactory;
  }

  public static void injectIngredientIntentFactory(IngredientFolderDetailActivity activity, IngredientIntentFactory ingredientIntentFactory) {
    activity.ingredientIntentFactory = ingredientIntentFactory;
  }
}
