package kr.co.dralero.valrazo.presentation.productdetail.pigment.view;

/** Injects PigmentDetailFragment (its Hilt base casts the fragment component to this type). */
public interface PigmentDetailFragmentInjector {
  void inject(PigmentDetailFragment fragment);
}
