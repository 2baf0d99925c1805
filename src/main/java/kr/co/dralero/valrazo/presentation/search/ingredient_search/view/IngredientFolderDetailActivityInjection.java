/*
 * Copies three navigation intent factories into an IngredientFolderDetailActivity, with one
 * unchecked field write per setter; a null argument is stored as is.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import app.navigation.CouponIntentFactory;
import app.navigation.EventIntentFactory;
import app.navigation.IngredientIntentFactory;

/**
 * Each setter writes one field directly, so createIngredientFolderDetailIntent,
 * createIngredientInfoIntent and createIngredientSearchResultIntent must stay visible to this package.
 */
public abstract class IngredientFolderDetailActivityInjection {

  /**
   * CouponIntentFactory goes into createIngredientFolderDetailIntent; parameter types and field
   * names differ, so check each mapping before renaming.
   */
  public static void injectCouponIntentFactory(IngredientFolderDetailActivity activity, CouponIntentFactory couponIntentFactory) {
    activity.createIngredientFolderDetailIntent = couponIntentFactory;
  }

  /**
   * EventIntentFactory goes into createIngredientInfoIntent.
   */
  public static void injectEventIntentFactory(IngredientFolderDetailActivity activity, EventIntentFactory eventIntentFactory) {
    activity.createIngredientInfoIntent = eventIntentFactory;
  }

  /**
   * IngredientIntentFactory goes into createIngredientSearchResultIntent.
   */
  public static void injectIngredientIntentFactory(IngredientFolderDetailActivity activity, IngredientIntentFactory ingredientIntentFactory) {
    activity.createIngredientSearchResultIntent = ingredientIntentFactory;
  }
}
