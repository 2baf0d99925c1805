package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

public interface PigmentImageFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type before injecting.
   */
  void inject(PigmentImageFragment fragment);
}
