/*
 * Writes four navigation intent factories into IngredientSearchResultActivity fields, with one
 * unchecked assignment per setter and no required call order.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import app.navigation.CompareIntentFactory;
import app.navigation.ContentIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class IngredientSearchResultActivityInjection {

  /**
   * CompareIntentFactory is stored in createIngredientCompareIntent.
   */
  public static void injectCompareIntentFactory(IngredientSearchResultActivity activity, CompareIntentFactory compareIntentFactory) {
    activity.createIngredientCompareIntent = compareIntentFactory;
  }

  /**
   * MainTabIntentFactory is stored in createMainIntent.
   */
  public static void injectMainTabIntentFactory(IngredientSearchResultActivity activity, MainTabIntentFactory mainTabIntentFactory) {
    activity.createMainIntent = mainTabIntentFactory;
  }

  /**
   * GoodsIntentFactory is stored in createProductDetailIntent.
   */
  public static void injectGoodsIntentFactory(IngredientSearchResultActivity activity, GoodsIntentFactory goodsIntentFactory) {
    activity.createProductDetailIntent = goodsIntentFactory;
  }

  /**
   * ContentIntentFactory is stored in createSearchEntranceIntent; type and field names differ, so
   * find the target by this method and not by name.
   */
  public static void injectContentIntentFactory(IngredientSearchResultActivity activity, ContentIntentFactory contentIntentFactory) {
    activity.createSearchEntranceIntent = contentIntentFactory;
  }
}
