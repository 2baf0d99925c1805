package kr.co.dralero.valrazo.presentation.search;

import di.ScrapDependency;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.MultiStringIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.CreateReviewPhotoGallerySlideIntent;
import app.navigation.StringIntentFactoryD;

/**
 * Each setter writes one field directly, so those fields must stay visible to this package. The
 * searchIntentFactory field takes a CreateReviewPhotoGallerySlideIntent, and the stringIntentFactory field takes
 * a StringIntentFactoryD. The field names drop those suffixes, so renaming a type does not rename
 * its field.
 */
public abstract class ScrapReviewFragmentInjection {

  public static void injectGoodsIntentFactory(ScrapReviewFragment fragment, GoodsIntentFactory goodsIntentFactory) {
    fragment.goodsIntentFactory = goodsIntentFactory;
  }

  public static void injectIntIntentFactory(ScrapReviewFragment fragment, IntIntentFactory intIntentFactory) {
    fragment.intIntentFactory = intIntentFactory;
  }

  public static void injectSearchIntentFactory(ScrapReviewFragment fragment, CreateReviewPhotoGallerySlideIntent searchIntentFactory) {
    fragment.searchIntentFactory = searchIntentFactory;
  }

  public static void injectOptionalIntentFactory(ScrapReviewFragment fragment, OptionalIntentFactory optionalIntentFactory) {
    fragment.optionalIntentFactory = optionalIntentFactory;
  }

  public static void injectMultiStringIntentFactory(ScrapReviewFragment fragment, MultiStringIntentFactory multiStringIntentFactory) {
    fragment.multiStringIntentFactory = multiStringIntentFactory;
  }

  public static void injectStringIntentFactory(ScrapReviewFragment fragment, StringIntentFactoryD stringIntentFactory) {
    fragment.stringIntentFactory = stringIntentFactory;
  }

  public static void injectScrapDependency(ScrapReviewFragment fragment, ScrapDependency scrapDependency) {
    fragment.scrapDependency = scrapDependency;
  }
}
