/*
 * Static setters that assign each navigation factory, plus the InternalLinkManager, into a
 * ProductDetailTabGoodsFragment field, so those fields must be visible within this package. The
 * setter names do not match the fields they write: injectCategoryExploreIntent fills
 * createCategoryExploreIntent, for example. None of them checks for null, and calling one twice
 * overwrites the earlier value.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import app.navigation.CompareIntentFactory;
import app.navigation.FilteredIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.IngredientIntentFactory;
import app.navigation.IntBooleanIntentFactory;

public abstract class ProductDetailTabGoodsFragment_MembersInjector {
    /**
     * The reference is assigned directly into the already constructed fragment, with no copy made.
     */
    public static void injectCategoryExploreIntent(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, IntBooleanIntentFactory intBooleanIntentFactory) {
        productDetailTabGoodsFragment.createCategoryExploreIntent = intBooleanIntentFactory;
    }

    public static void injectCommunityBoardListIntent(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, FilteredIntentFactory filteredIntentFactory) {
        productDetailTabGoodsFragment.createCommunityBoardListIntent = filteredIntentFactory;
    }

    public static void injectIngredientCompareIntent(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, CompareIntentFactory compareIntentFactory) {
        productDetailTabGoodsFragment.createIngredientCompareIntent = compareIntentFactory;
    }

    public static void injectIngredientSearchResultIntent(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, IngredientIntentFactory ingredientIntentFactory) {
        productDetailTabGoodsFragment.createIngredientSearchResultIntent = ingredientIntentFactory;
    }

    /**
     * The GoodsIntentFactory goes into createProductDetailIntent. The same factory type is stored
     * under goodsIntentFactory on TrySampleGoodsFragment.
     */
    public static void injectProductDetailIntent(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, GoodsIntentFactory goodsIntentFactory) {
        productDetailTabGoodsFragment.createProductDetailIntent = goodsIntentFactory;
    }

    public static void injectInternalLinkManager(ProductDetailTabGoodsFragment productDetailTabGoodsFragment, InternalLinkManager internalLinkManager) {
        productDetailTabGoodsFragment.internalLinkManager = internalLinkManager;
    }
}
