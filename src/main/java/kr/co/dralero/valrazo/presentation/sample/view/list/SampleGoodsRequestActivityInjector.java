/*
 * Static setters that write SampleGoodsRequestActivity's injected fields brazeTracker,
 * contextIntentFactory, intentFactory and linkManager, one field per method. None checks its
 * argument, so a null value is stored as null and replaces whatever the field held before.
 */
package kr.co.dralero.valrazo.presentation.sample.view.list;

import app.navigation.ContextIntentFactory;
import app.navigation.GoodsIntentFactory;

import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class SampleGoodsRequestActivityInjector {

    public static void injectBraze(
            SampleGoodsRequestActivity instance,
            BrazeTracker brazeTracker
    ) {
        instance.brazeTracker = brazeTracker;
    }

    /**
     * The ContextIntentFactory argument lands in contextIntentFactory; no other field is touched.
     */
    public static void injectNavigator(
            SampleGoodsRequestActivity instance,
            ContextIntentFactory contextIntentFactory
    ) {
        instance.contextIntentFactory = contextIntentFactory;
    }

    /**
     * The GoodsIntentFactory argument lands in intentFactory; no other field is touched.
     */
    public static void injectAnalytics(
            SampleGoodsRequestActivity instance,
            GoodsIntentFactory intentFactory
    ) {
        instance.intentFactory = intentFactory;
    }

    public static void injectLinkHandler(
            SampleGoodsRequestActivity instance,
            InternalLinkManager linkManager
    ) {
        instance.linkManager = linkManager;
    }
}
