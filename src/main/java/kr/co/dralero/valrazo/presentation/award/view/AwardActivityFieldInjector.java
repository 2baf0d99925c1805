/*
 * Static setters that each store one supplied dependency into a field of an AwardActivity, so an
 * injection component can fill the activity's fields from outside. No method reads state or checks
 * its argument; a null passed in is stored as is, and a repeated call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.award.view;

import app.navigation.ContentIntentFactory;
import app.navigation.ContextIntentFactoryL;
import app.navigation.PhotoIntentFactory;
import app.navigation.ProductDetailIntentFactory;
import app.navigation.SelectListIntentFactory;

public abstract class AwardActivityFieldInjector {
  /**
   * Fills awardCacheStrategy. Each setter here writes the field named in its body, not the one its
   * method name suggests, so trace assignments by field name.
   */
  public static void injectViewModel(AwardActivity instance, AwardCacheStrategy awardProductHelper) {
    instance.awardCacheStrategy = awardProductHelper;
  }

  public static void injectUseCase(AwardActivity instance, SelectListIntentFactory selectListIntentFactory) {
    instance.createAwardBannerContentIntent = selectListIntentFactory;
  }

  public static void injectStateHolder(AwardActivity instance,
      PhotoIntentFactory photoIntentFactory) {
    instance.createAwardBefore2023ActivityIntent = photoIntentFactory;
  }

  public static void injectTracker(AwardActivity instance,
      ProductDetailIntentFactory productDetailIntentFactory) {
    instance.createAwardDetailActivityIntent = productDetailIntentFactory;
  }

  public static void injectRouter(AwardActivity instance, ContextIntentFactoryL contextIntentFactoryL) {
    instance.createCartIntent = contextIntentFactoryL;
  }

  public static void injectNavigator(AwardActivity instance, ContentIntentFactory contentIntentFactory) {
    instance.createSearchEntranceIntent = contentIntentFactory;
  }
}
