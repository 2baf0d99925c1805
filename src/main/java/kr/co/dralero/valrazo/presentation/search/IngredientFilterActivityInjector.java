/*
 * Declares the one method a component implements to inject an IngredientFilterActivity.
 */
package kr.co.dralero.valrazo.presentation.search;

public interface IngredientFilterActivityInjector {
  void injectIngredientFilterActivity(IngredientFilterActivity ingredientFilterActivity);
}
