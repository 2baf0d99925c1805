package kr.co.dralero.valrazo.presentation.ingredient.view;

/**
 * The object returned by generatedComponent() must implement this, since inject() casts to it.
 */
public interface SimilarIngredientProductsActivityInjector {

    void injectActivity(SimilarIngredientProductsActivity activity);
}
