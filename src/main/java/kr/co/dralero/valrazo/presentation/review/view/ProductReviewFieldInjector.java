/*
 * Static setters that store a GoodsIntentFactory and a String into a ProductReviewActivity's
 * public fields.
 */
package kr.co.dralero.valrazo.presentation.review.view;

import app.navigation.GoodsIntentFactory;

public abstract class ProductReviewFieldInjector {
  public static void injectViewModelFactory(ProductReviewActivity instance,
      GoodsIntentFactory createProductDetailIntent) {
    instance.createProductDetailIntent = createProductDetailIntent;
  }

  public static void injectReviewId(ProductReviewActivity instance, String webViewUrl) {
    // Stores the String as webViewUrl.
    instance.webViewUrl = webViewUrl;
  }
}
