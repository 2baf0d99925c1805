/*
 * Static setters that fill a ReviewWriteActivity's public fields: app-status lifecycle callbacks,
 * four intent factories, an event tracker and a completion URL string. Each method writes one
 * field and nothing else, so calls may come in any order and a repeat call replaces the earlier
 * value.
 */
package kr.co.dralero.valrazo.presentation.review.view;

import appstatus.AppStatusLifecycleCallbacks;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.LaunchIntentFactory;
import app.navigation.SelectionIntentFactory;
import app.navigation.StringIntentFactory;
import app.navigation.StringIntentFactoryB;

public abstract class ReviewWriteFieldInjector {
  public static void injectWriteFactory(ReviewWriteActivity instance,
      AppStatusLifecycleCallbacks appStatusLifecycleCallbacks) {
    // Named like a factory setter but stores the AppStatusLifecycleCallbacks object.
    instance.appStatusLifecycleCallbacks = appStatusLifecycleCallbacks;
  }

  public static void injectWriteSecondaryFactory(ReviewWriteActivity instance,
      LaunchIntentFactory createValraZoSimpleWebActivityIntent) {
    instance.createValraZoSimpleWebActivityIntent = createValraZoSimpleWebActivityIntent;
  }

  public static void injectWriteTertiaryFactory(ReviewWriteActivity instance,
      StringIntentFactory createMyWrittenReviewIntent) {
    instance.createMyWrittenReviewIntent = createMyWrittenReviewIntent;
  }

  public static void injectWriteQuaternaryFactory(ReviewWriteActivity instance,
      StringIntentFactoryB createReviewImagePreviewerIntent) {
    instance.createReviewImagePreviewerIntent = createReviewImagePreviewerIntent;
  }

  public static void injectWriteQuinaryFactory(ReviewWriteActivity instance,
      SelectionIntentFactory createSmartGalleryIntent) {
    instance.createSmartGalleryIntent = createSmartGalleryIntent;
  }

  public static void injectWriteEventTracker(ReviewWriteActivity instance, BrazeTracker myBraze) {
    // The event tracker is kept in the field myBraze.
    instance.myBraze = myBraze;
  }

  public static void injectWriteId(ReviewWriteActivity instance, String reviewCompleteUrl) {
    // The String stored here is reviewCompleteUrl, not an identifier.
    instance.reviewCompleteUrl = reviewCompleteUrl;
  }
}
