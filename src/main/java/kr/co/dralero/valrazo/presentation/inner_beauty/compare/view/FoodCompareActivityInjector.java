/*
 * Static setters that write an injected tracker and two intent factories directly into
 * FoodCompareActivity fields. Those fields must therefore stay accessible from this package. Each
 * call overwrites its field, null included.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.IntIntentFactoryC;
import app.navigation.GoodsIntentFactory;

public abstract class FoodCompareActivityInjector {
    public static void injectBrazeManager(FoodCompareActivity i, BrazeTracker b) {
        i.braze = b;
    }
    public static void injectPresenter(FoodCompareActivity i, IntIntentFactoryC pr) {
        i.createBrandIntent = pr;
    }
    public static void injectViewModelFactory(FoodCompareActivity i, GoodsIntentFactory vf) {
        i.createProductDetailIntent = vf;
    }
}
