/*
 * Static field setters for HomeSampleSectionFragment: injectViewModelFactory stores a
 * GoodsIntentFactory into goodsIntentFactory and injectNavigator stores a Navigator into
 * navigator, each writing exactly one field.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home;

import app.navigation.GoodsIntentFactory;
import app.navigation.Navigator;

public abstract class HomeSampleSectionFragmentInjector {

    public static void injectViewModelFactory(
            HomeSampleSectionFragment instance,
            GoodsIntentFactory factory
    ) {
        instance.goodsIntentFactory = factory;
    }

    public static void injectNavigator(
            HomeSampleSectionFragment instance,
            Navigator navigator
    ) {
        instance.navigator = navigator;
    }

}
