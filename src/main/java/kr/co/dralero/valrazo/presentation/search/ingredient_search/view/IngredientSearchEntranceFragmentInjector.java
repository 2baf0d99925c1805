package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

/**
 * Hilt_IngredientSearchEntranceFragment casts generatedComponent() to this type and calls it once.
 */
public interface IngredientSearchEntranceFragmentInjector {
  void injectIngredientSearchEntranceFragment(
      IngredientSearchEntranceFragment ingredientSearchEntranceFragment);
}
