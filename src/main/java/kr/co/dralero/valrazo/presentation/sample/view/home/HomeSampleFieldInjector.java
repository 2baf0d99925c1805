/*
 * Static setter that stores a GoodsIntentFactory into a HomeSampleFragment's goodsIntentFactory
 * field, with no checks.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home;

import app.navigation.GoodsIntentFactory;

public abstract class HomeSampleFieldInjector {

    public static void injectNavigator(
            HomeSampleFragment instance,
            GoodsIntentFactory navigator
    ) {
        instance.goodsIntentFactory = navigator;
    }

}
