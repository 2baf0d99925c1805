/*
 * Static setters that each write one dependency into a field of a
 * SearchIngredientBasedProductsActivity: two repositories, three intent factories, a BrazeTracker
 * and a UserDao. The methods share no state and check nothing, so they can run in any order, and a
 * null argument is simply stored.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import di.UserDao;

import kr.co.dralero.valrazo.data.category.repo.CategoryRepository;
import kr.co.dralero.valrazo.data.product.repo.ProductRepository;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.ContextIntentFactoryN;
import app.navigation.GoodsIntentFactory;
import app.navigation.MainTabIntentFactory;

public abstract class SearchIngredientBasedProductsActivityInjector {

    /**
     * Writes the field directly, so that field must stay visible to classes in this package.
     */
    public static void injectFirstDependency(SearchIngredientBasedProductsActivity instance,
                                             CategoryRepository categoryRepository) {
        instance.categoryRepository = categoryRepository;
    }

    /**
     * A MainTabIntentFactory goes into createMainIntent.
     */
    public static void injectSecondDependency(SearchIngredientBasedProductsActivity instance,
                                              MainTabIntentFactory createMainIntent) {
        instance.createMainIntent = createMainIntent;
    }

    /**
     * A GoodsIntentFactory goes into createProductDetailIntent.
     */
    public static void injectThirdDependency(SearchIngredientBasedProductsActivity instance,
                                             GoodsIntentFactory createProductDetailIntent) {
        instance.createProductDetailIntent = createProductDetailIntent;
    }

    /**
     * A ContextIntentFactoryN goes into createSrchIngredientInsertIntent.
     */
    public static void injectFourthDependency(SearchIngredientBasedProductsActivity instance,
                                              ContextIntentFactoryN createSrchIngredientInsertIntent) {
        instance.createSrchIngredientInsertIntent = createSrchIngredientInsertIntent;
    }

    /**
     * The BrazeTracker is stored under the field name thirdPartyBrazeManager.
     */
    public static void injectFifthDependency(SearchIngredientBasedProductsActivity instance,
                                             BrazeTracker thirdPartyBrazeManager) {
        instance.thirdPartyBrazeManager = thirdPartyBrazeManager;
    }

    public static void injectSixthDependency(SearchIngredientBasedProductsActivity instance,
                                             ProductRepository productRepository) {
        instance.productRepository = productRepository;
    }

    /**
     * The UserDao is stored in the field named binding, so that field's declared type must accept
     * a UserDao.
     */
    public static void injectSeventhDependency(SearchIngredientBasedProductsActivity instance,
                                               UserDao userDao) {
        instance.binding = userDao;
    }
}
