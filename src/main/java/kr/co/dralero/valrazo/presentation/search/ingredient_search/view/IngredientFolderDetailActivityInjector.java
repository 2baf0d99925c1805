package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

/**
 * Hilt_IngredientFolderDetailActivity casts generatedComponent() to this type and calls it once.
 */
public interface IngredientFolderDetailActivityInjector {
  void injectIngredientFolderDetailActivity(
      IngredientFolderDetailActivity ingredientFolderDetailActivity);
}
