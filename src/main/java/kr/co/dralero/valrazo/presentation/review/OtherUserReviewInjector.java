/*
 * Static setters that place each dependency into its public field on an OtherUserReviewActivity:
 * five intent factories of different types and a ReviewRepository. Each method writes exactly one
 * field, with no null check and no required order, so calling one again replaces that field's
 * value.
 */
package kr.co.dralero.valrazo.presentation.review;

import kr.co.dralero.valrazo.data.review.ReviewRepository;

import app.navigation.GoodsIntentFactory;
import app.navigation.IntIntentFactory;
import app.navigation.MultiStringIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.CreateReviewPhotoGallerySlideIntent;

public abstract class OtherUserReviewInjector {
  /**
   * The stored value is a GoodsIntentFactory, kept in the field named viewModelFactory.
   */
  public static void injectViewModelFactory(OtherUserReviewActivity instance, GoodsIntentFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSecondaryFactory(OtherUserReviewActivity instance,
      IntIntentFactory secondaryFactory) {
    // The secondary through quinary setters each take a different factory type, so their arguments
    // cannot be swapped without a compile error.
    instance.secondaryFactory = secondaryFactory;
  }

  public static void injectTertiaryFactory(OtherUserReviewActivity instance,
      CreateReviewPhotoGallerySlideIntent tertiaryFactory) {
    instance.tertiaryFactory = tertiaryFactory;
  }

  public static void injectQuaternaryFactory(OtherUserReviewActivity instance,
      OptionalIntentFactory quaternaryFactory) {
    instance.quaternaryFactory = quaternaryFactory;
  }

  public static void injectQuinaryFactory(OtherUserReviewActivity instance,
      MultiStringIntentFactory quinaryFactory) {
    instance.quinaryFactory = quinaryFactory;
  }

  /**
   * reviewRepository takes a ReviewRepository instance rather than an intent factory like the
   * fields above.
   */
  public static void injectReviewRepository(OtherUserReviewActivity instance,
      ReviewRepository reviewRepository) {
    instance.reviewRepository = reviewRepository;
  }
}
