package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

import app.navigation.CreateEventIntent;
import app.navigation.ReviewListIntentFactory2;

/**
 * Two static setters for PigmentImageGalleryActivity: setOwner fills createEventContentIntent and
 * setNavigator fills createPigmentImageSlideGalleryIntent, in either order, each call overwriting
 * its field.
 */
public abstract class PigmentImageGalleryActivityFieldSetters {
  public static void setOwner(PigmentImageGalleryActivity instance, CreateEventIntent owner) {
    instance.createEventContentIntent = owner;
  }

  public static void setNavigator(PigmentImageGalleryActivity instance, ReviewListIntentFactory2 navigator) {
    instance.createPigmentImageSlideGalleryIntent = navigator;
  }
}
