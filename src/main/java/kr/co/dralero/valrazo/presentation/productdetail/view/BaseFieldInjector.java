/*
 * Stores a GoodsIntentFactory into a ProductIdDialogFragment's logger field, unconditionally, with
 * no null check.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import app.navigation.GoodsIntentFactory;

public abstract class BaseFieldInjector {
    public static void injectKey(
            ProductIdDialogFragment instance,
            GoodsIntentFactory logger
    ) {

        instance.logger = logger;
    }
}
