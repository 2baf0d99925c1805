/*
 * Static setters that store dependencies into an AwardProductListActivity: two repositories and
 * two navigation factories. Each overwrites its field with whatever it is given, null included,
 * and none reads or validates state.
 */
package kr.co.dralero.valrazo.presentation.award.view;

import kr.co.dralero.valrazo.data.category.repo.CategoryRepository;
import kr.co.dralero.valrazo.data.product.repo.ProductRepository;
import app.navigation.GoodsIntentFactory;
import app.navigation.SearchIntentFactory;

public abstract class AwardProductListActivityFieldInjector {
  public static void injectCategoryRepository(AwardProductListActivity instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  /**
   * Stores the GoodsIntentFactory into createProductDetailIntent. injectAnalyticsHelper likewise
   * fills createProductRankRuleIntent.
   */
  public static void injectKeyValueStore(AwardProductListActivity instance,
      GoodsIntentFactory goodsIntentFactory) {
    instance.createProductDetailIntent = goodsIntentFactory;
  }

  public static void injectAnalyticsHelper(AwardProductListActivity instance,
      SearchIntentFactory searchIntentFactory) {
    instance.createProductRankRuleIntent = searchIntentFactory;
  }

  public static void injectProductRepository(AwardProductListActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
