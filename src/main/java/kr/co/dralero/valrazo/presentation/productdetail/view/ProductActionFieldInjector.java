/*
 * Writes a BrazeTracker into a ProductActionFragment's brazeTracker field; the write is
 * unconditional, so a null argument or a second call replaces whatever the field held.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class ProductActionFieldInjector {
    /**
     * Injects {@code brazeTracker} to {@link ProductActionFragment}
     *
     * @see kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
     */
    public static void injectBrazeTracker(
            ProductActionFragment instance,
            BrazeTracker brazeTracker
    ) {

        instance.brazeTracker = brazeTracker;
    }
}
