package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import app.navigation.IntIntentFactoryG;
import app.navigation.ReviewIntentFactory2;

/**
 * Two static setters storing dependencies into PigmentImageSlideGalleryActivity: setPresenter
 * writes presenter and setNavigator writes navigator; they share no state, so order is free.
 */
public abstract class PigmentImageSlideGalleryActivityFieldSetters {
  public static void setPresenter(PigmentImageSlideGalleryActivity instance, ReviewIntentFactory2 presenter) {
    instance.presenter = presenter;
  }

  public static void setNavigator(PigmentImageSlideGalleryActivity instance, IntIntentFactoryG navigator) {
    instance.navigator = navigator;
  }
}
