package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

public interface PigmentImageGalleryActivityInjector {
  /**
   * generatedComponent()'s result is cast to this interface, then inject() is called on it.
   */
  void inject(PigmentImageGalleryActivity activity);
}
