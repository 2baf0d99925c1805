/*
 * Injection call that SearchIngredientBasedProductsHiltActivity reaches by casting the object q()
 * returns.
 */
package kr.co.dralero.valrazo.presentation.search.view;

public interface SearchIngredientBasedProductsActivityInjectable {

    void injectSearchIngredientBasedProductsActivity(SearchIngredientBasedProductsActivity instance);
}
