/*
 * Static setters that store six navigation intent factories in an
 * IngredientSearchEntranceFragment, each writing its argument unchecked into a single field. Field
 * names do not match the parameter types, so each target is listed below.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import app.navigation.BasicIntentFactory;
import app.navigation.ContextIntentFactoryN;
import app.navigation.CouponIntentFactory;
import app.navigation.FaqIntentFactory;
import app.navigation.IngredientIntentFactory;
import app.navigation.ProfileIntentFactory;

public abstract class IngredientSearchEntranceFragmentInjection {

  /**
   * ProfileIntentFactory is stored in createDICContentEWGIntent.
   */
  public static void injectProfileIntentFactory(IngredientSearchEntranceFragment fragment, ProfileIntentFactory profileIntentFactory) {
    fragment.createDICContentEWGIntent = profileIntentFactory;
  }

  /**
   * BasicIntentFactory is stored in createFavoriteIngredientIntent.
   */
  public static void injectBasicIntentFactory(IngredientSearchEntranceFragment fragment, BasicIntentFactory basicIntentFactory) {
    fragment.createFavoriteIngredientIntent = basicIntentFactory;
  }

  /**
   * CouponIntentFactory is stored in createIngredientFolderDetailIntent.
   */
  public static void injectCouponIntentFactory(IngredientSearchEntranceFragment fragment, CouponIntentFactory couponIntentFactory) {
    fragment.createIngredientFolderDetailIntent = couponIntentFactory;
  }

  /**
   * IngredientIntentFactory is stored in createIngredientSearchResultIntent.
   */
  public static void injectIngredientIntentFactory(IngredientSearchEntranceFragment fragment, IngredientIntentFactory ingredientIntentFactory) {
    fragment.createIngredientSearchResultIntent = ingredientIntentFactory;
  }

  /**
   * ContextIntentFactoryN is stored in createIngredientDictionaryIntent.
   */
  public static void injectContextIntentFactory(IngredientSearchEntranceFragment fragment, ContextIntentFactoryN contextIntentFactory) {
    fragment.createIngredientDictionaryIntent = contextIntentFactory;
  }

  /**
   * FaqIntentFactory is stored in createIngredientFavoriteFolderIntent.
   */
  public static void injectFaqIntentFactory(IngredientSearchEntranceFragment fragment, FaqIntentFactory faqIntentFactory) {
    fragment.createIngredientFavoriteFolderIntent = faqIntentFactory;
  }
}
