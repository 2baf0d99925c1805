/*
 * Five static setters that each write one dependency into a field of
 * TextSearchResultProductFragment: two repositories, two intent factories and a BrazeTracker. They
 * are independent single assignments, so call order does not matter and a later call overwrites an
 * earlier one.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.BasicIntentFactory;
import app.navigation.GoodsIntentFactory;
import kr.co.dralero.valrazo.data.category.repo.CategoryRepository;
import kr.co.dralero.valrazo.data.product.repo.ProductRepository;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class TextSearchResultProductMembersInjector {
    /**
     * Stores the CategoryRepository in categoryRepository.
     */
    public static void injectProductCategoryRepo(final TextSearchResultProductFragment textSearchResultProductFragment, final CategoryRepository categoryRepository) {
        textSearchResultProductFragment.categoryRepository = categoryRepository;
    }

    /**
     * Despite the method name, this stores the BasicIntentFactory in
     * createFavoriteIngredientIntent.
     */
    public static void injectProductPresenter(final TextSearchResultProductFragment textSearchResultProductFragment, final BasicIntentFactory favoriteIngredientIntents) {
        textSearchResultProductFragment.createFavoriteIngredientIntent = favoriteIngredientIntents;
    }

    /**
     * Despite the method name, this stores the GoodsIntentFactory in createProductDetailIntent.
     */
    public static void injectProductNavigator(final TextSearchResultProductFragment textSearchResultProductFragment, final GoodsIntentFactory productDetailIntents) {
        textSearchResultProductFragment.createProductDetailIntent = productDetailIntents;
    }

    /**
     * Stores the BrazeTracker in the myBraze field.
     */
    public static void injectProductBrazeTracker(final TextSearchResultProductFragment textSearchResultProductFragment, final BrazeTracker brazeManager) {
        textSearchResultProductFragment.myBraze = brazeManager;
    }

    public static void injectProductRepo(final TextSearchResultProductFragment textSearchResultProductFragment, final ProductRepository productRepository) {
        textSearchResultProductFragment.productRepository = productRepository;
    }
}
