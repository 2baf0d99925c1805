package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

public interface PigmentImageSlideGalleryActivityInjector {
  /**
   * The object from generatedComponent() is cast to this type before injecting.
   */
  void inject(PigmentImageSlideGalleryActivity activity);
}
