/*
 * Static setters that fill five fields of a ReviewDetailActivity, one per method, each replacing
 * the previous value with no null check. Method names do not match field names;
 * injectQuinaryDependency, for example, sets otherUserReviewIntent.
 */
package kr.co.dralero.valrazo.presentation.review;

import app.navigation.GoodsIntentFactory;
import app.navigation.MultiStringIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.CreateReviewPhotoGallerySlideIntent;
import app.navigation.StringIntentFactoryD;

public abstract class ReviewDetailInjector {
  public static void injectViewModelFactory(ReviewDetailActivity instance,
      GoodsIntentFactory productDetailIntent) {
    // GoodsIntentFactory lands in productDetailIntent; the same type is stored under other field
    // names in the other activities here.
    instance.productDetailIntent = productDetailIntent;
  }

  public static void injectSecondaryDependency(ReviewDetailActivity instance,
      CreateReviewPhotoGallerySlideIntent reviewPhotoGalleryIntent) {
    instance.reviewPhotoGalleryIntent = reviewPhotoGalleryIntent;
  }

  public static void injectTertiaryDependency(ReviewDetailActivity instance,
      OptionalIntentFactory reviewWriteIntent) {
    instance.reviewWriteIntent = reviewWriteIntent;
  }

  public static void injectQuaternaryDependency(ReviewDetailActivity instance,
      MultiStringIntentFactory ggomReviewWriteIntent) {
    instance.ggomReviewWriteIntent = ggomReviewWriteIntent;
  }

  public static void injectQuinaryDependency(ReviewDetailActivity instance,
      StringIntentFactoryD otherUserReviewIntent) {
    instance.otherUserReviewIntent = otherUserReviewIntent;
  }
}
