/*
 * Static setters that fill a ReviewPhotoGallerySlideActivity's public fields with three intent
 * factories and a SharedPreferences instance. Each call overwrites one field and checks nothing,
 * so a null argument leaves that field null.
 */
package kr.co.dralero.valrazo.presentation.review.view;

import android.content.SharedPreferences;

import app.navigation.IntIntentFactory;
import app.navigation.OptionalIntentFactory;
import app.navigation.StringListIntentFactory;

public abstract class ReviewPhotoGallerySlideFieldInjector {
  public static void injectFirstDependency(ReviewPhotoGallerySlideActivity instance,
      IntIntentFactory createReviewDetailIntent) {
    // First, second and third only name the methods; nothing here enforces an order among the
    // calls.
    instance.createReviewDetailIntent = createReviewDetailIntent;
  }

  public static void injectSecondDependency(ReviewPhotoGallerySlideActivity instance,
      StringListIntentFactory createReviewPhotoGalleryIntent) {
    instance.createReviewPhotoGalleryIntent = createReviewPhotoGalleryIntent;
  }

  public static void injectThirdDependency(ReviewPhotoGallerySlideActivity instance,
      OptionalIntentFactory createReviewWriteIntent) {
    instance.createReviewWriteIntent = createReviewWriteIntent;
  }

  public static void injectPreferences(ReviewPhotoGallerySlideActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
