package kr.co.dralero.valrazo.presentation.category.category_tab.view;

/**
 * Hilt_BottomCategoryFragment.inject() casts generatedComponent() to this type and calls it.
 */
public interface BottomCategoryFragmentComponent {
  void injectBottomCategoryFragment(BottomCategoryFragment fragment);
}
