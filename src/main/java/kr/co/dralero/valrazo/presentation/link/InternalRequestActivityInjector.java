/*
 * Static setters that write an ApplicationUtil, two intent factories and a BrazeTracker into an
 * InternalRequestActivity's fields. Each call replaces the field's value, null included.
 */
package kr.co.dralero.valrazo.presentation.link;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil;

import app.navigation.ContextIntentFactory;
import app.navigation.CreateCouponBoxIntent;

public abstract class InternalRequestActivityInjector {
    /**
     * Assigns the activity's field directly, so the field must stay accessible from this package.
     */
    public static void injectUtil(InternalRequestActivity i, ApplicationUtil u) {
        i.applicationUtil = u;
    }
    public static void injectViewModelFactory(InternalRequestActivity i, CreateCouponBoxIntent vf) {
        i.viewModelFactory = vf;
    }
    public static void injectPresenter(InternalRequestActivity i, ContextIntentFactory pr) {
        i.presenter = pr;
    }
    public static void injectBrazeManager(InternalRequestActivity i, BrazeTracker b) {
        i.brazeTracker = b;
    }
}
