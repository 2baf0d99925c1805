package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

/** Injects PigmentFragment (its Hilt base casts the fragment component to this type). */
public interface PigmentFragmentInjector {
  void inject(PigmentFragment fragment);
}
