/*
 * Static setters for ShoppingWebBaseActivity: one stores the ApplicationUtil as commerceBinder,
 * and the other stores a label string as commerceWebViewDomain. Both overwrite the field without
 * any check.
 */
package kr.co.dralero.valrazo.presentation.shopping.web;

import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

public abstract class ShoppingWebBaseInjector {

    public static void injectDependency(ShoppingWebBaseActivity shoppingWebBaseActivity, ApplicationUtil dependency) {
        shoppingWebBaseActivity.commerceBinder = dependency;
    }

    public static void setLabel(ShoppingWebBaseActivity shoppingWebBaseActivity, String label) {
        shoppingWebBaseActivity.commerceWebViewDomain = label;
    }
}
