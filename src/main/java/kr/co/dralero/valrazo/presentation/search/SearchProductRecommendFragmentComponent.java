package kr.co.dralero.valrazo.presentation.search;

/**
 * The fragment's base class casts its generated component to this type to inject.
 */
public interface SearchProductRecommendFragmentComponent {
  /**
   * Injects the dependencies into the Fragment.
   */
  void inject(SearchProductRecommendFragment searchProductRecommendFragment);
}
