/*
 * Writes dependencies straight into CategoryExploreActivity's fields through static setters, one
 * field per method, so those fields must be visible from this package.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.view;

import app.navigation.ContentIntentFactory;
import app.navigation.GoodsIntentFactory;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class CategoryExploreMembersInjector {
  /**
   * Nothing checks for null or call order; each call simply replaces whatever the field held
   * before.
   */
  public static void injectContentIntentFactory(CategoryExploreActivity instance,
      ContentIntentFactory contentIntentFactory) {
    instance.contentIntentFactory = contentIntentFactory;
  }

  public static void injectGoodsIntentFactory(CategoryExploreActivity instance,
      GoodsIntentFactory goodsIntentFactory) {
    instance.goodsIntentFactory = goodsIntentFactory;
  }

  public static void injectBrazeTracker(CategoryExploreActivity instance, BrazeTracker brazeTracker) {
    instance.brazeTracker = brazeTracker;
  }
}
