package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

/**
 * Hilt_IngredientSearchResultActivity casts generatedComponent() to this type and calls it once.
 */
public interface IngredientSearchResultActivityInjector {
  void injectIngredientSearchResultActivity(
      IngredientSearchResultActivity ingredientSearchResultActivity);
}
