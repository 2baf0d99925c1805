/*
 * Component contract that injects a SmartGalleryActivity; BaseSmartGalleryActivity casts to it.
 */
package kr.co.dralero.valrazo.presentation.review.view;

public interface SmartGalleryInjector {
  void injectSmartGalleryActivity(SmartGalleryActivity smartGalleryActivity);
}
