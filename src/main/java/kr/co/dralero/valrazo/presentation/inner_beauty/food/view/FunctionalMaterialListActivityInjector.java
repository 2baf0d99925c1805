/*
 * Static setter that writes a PointIntentFactory into the activity's viewModelFactory field,
 * replacing any earlier value.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.food.view;

import app.navigation.PointIntentFactory;

public abstract class FunctionalMaterialListActivityInjector {
    public static void injectViewModelFactory(FunctionalMaterialListActivity i, PointIntentFactory vm) {
        i.viewModelFactory = vm;
    }
}
