/*
 * Static setters, one per field, that assign intent factories into an existing
 * CompareProductViewModel: a BrandIntentFactory, a GoodsIntentFactory, a ProductListIntentFactory
 * and a SortIntentFactory. Each setter writes only its own field and checks nothing, so null is
 * stored as given and a repeated call overwrites the earlier factory. The four setters do not
 * depend on each other and can run in any order.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel;

import app.navigation.BrandIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.ProductListIntentFactory;
import app.navigation.SortIntentFactory;

public abstract class SearchViewModelInjector {
    public static void setCreateIngredientDetailIntent(CompareProductViewModel compareProductViewModel, BrandIntentFactory createIngredientDetailIntent) {
        compareProductViewModel.createIngredientDetailIntent = createIngredientDetailIntent;
    }

    public static void setCreateProductDetailIntent(CompareProductViewModel compareProductViewModel, GoodsIntentFactory createProductDetailIntent) {
        compareProductViewModel.createProductDetailIntent = createProductDetailIntent;
    }

    public static void setCreateProductReviewIntent(CompareProductViewModel compareProductViewModel, ProductListIntentFactory createProductReviewIntent) {
        compareProductViewModel.createProductReviewIntent = createProductReviewIntent;
    }

    public static void setCreateRankingIntent(CompareProductViewModel compareProductViewModel, SortIntentFactory createRankingIntent) {
        compareProductViewModel.createRankingIntent = createRankingIntent;
    }
}
