/*
 * Declares the single entry point that receives a HomeRecentlyProductIngredientSimilarFragment for
 * member injection.
 */
package kr.co.dralero.valrazo.presentation.home.view;

public interface HomeRecentlyProductIngredientSimilarFragmentInjector {

    void injectHomeRecentlyProductIngredientSimilarFragment(HomeRecentlyProductIngredientSimilarFragment homeRecentlyProductIngredientSimilarFragment);
}
