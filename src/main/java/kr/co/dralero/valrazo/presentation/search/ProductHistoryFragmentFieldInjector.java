/*
 * Static setters that store a GoodsIntentFactory and a UserDao into a ProductHistoryFragment's
 * fields, one method per field, with no checks on the values.
 */
package kr.co.dralero.valrazo.presentation.search;

import app.navigation.GoodsIntentFactory;

import dao.UserDao;

public abstract class ProductHistoryFragmentFieldInjector {
    public static void injectCreateProductDetailIntent(ProductHistoryFragment object,
            GoodsIntentFactory createProductDetailIntent) {
        object.createProductDetailIntent = createProductDetailIntent;
    }

    public static void injectUserDao(ProductHistoryFragment object, UserDao userDao) {
        object.userDao = userDao;
    }
}
