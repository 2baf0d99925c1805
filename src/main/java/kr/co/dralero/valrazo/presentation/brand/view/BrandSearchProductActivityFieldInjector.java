/*
 * Static setters for a BrandSearchProductActivity. One stores the ContextIntentFactoryL into
 * createCartIntent, the other the GoodsIntentFactory into createProductDetailIntent; each
 * overwrites its field.
 */
package kr.co.dralero.valrazo.presentation.brand.view;

import app.navigation.ContextIntentFactoryL;
import app.navigation.GoodsIntentFactory;

public abstract class BrandSearchProductActivityFieldInjector {
  public static void injectPresenter(BrandSearchProductActivity instance,
      ContextIntentFactoryL contextIntentFactoryL) {
    instance.createCartIntent = contextIntentFactoryL;
  }

  public static void injectProductRepository(BrandSearchProductActivity instance,
      GoodsIntentFactory goodsIntentFactory) {
    instance.createProductDetailIntent = goodsIntentFactory;
  }
}
