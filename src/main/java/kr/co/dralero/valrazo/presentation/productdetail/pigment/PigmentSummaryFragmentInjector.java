package kr.co.dralero.valrazo.presentation.productdetail.pigment;

/** Injects PigmentSummaryFragment (its Hilt base casts the fragment component to this type). */
public interface PigmentSummaryFragmentInjector {
  void inject(PigmentSummaryFragment fragment);
}
