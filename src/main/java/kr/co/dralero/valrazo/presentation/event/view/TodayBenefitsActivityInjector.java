/*
 * Assigns TodayBenefitsActivity's three dependencies straight into its fields. The setters are
 * independent and store their arguments without checks.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

import app.navigation.ContextIntentFactoryV;

public abstract class TodayBenefitsActivityInjector {

    /**
     * A ContextIntentFactoryV fills createPointListIntent, whereas the fragment's field of the
     * same name takes a CreatePointListIntent.
     */
    public static void injectRepository(TodayBenefitsActivity activity, ContextIntentFactoryV createPointListIntent) {
        activity.createPointListIntent = createPointListIntent;
    }

    public static void injectLinkNavigator(TodayBenefitsActivity activity, InternalLinkManager linkManager) {
        activity.linkManager = linkManager;
    }

    public static void injectBrazeTracker(TodayBenefitsActivity activity, BrazeTracker myBraze) {
        activity.myBraze = myBraze;
    }
}
