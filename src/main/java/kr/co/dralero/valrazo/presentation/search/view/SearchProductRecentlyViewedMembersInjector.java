/*
 * Three static setters that each store one dependency on SearchProductRecentlyViewedFragment: a
 * CouponListIntentFactory, an InternalLinkManager and a FragmentDependency. None reads another's
 * field, so their order is free.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.CouponListIntentFactory;
import di.FragmentDependency;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class SearchProductRecentlyViewedMembersInjector {
    /**
     * Stores the CouponListIntentFactory in couponListIntentFactory, replacing any earlier value.
     */
    public static void injectRecentlyViewedFirst(final SearchProductRecentlyViewedFragment searchProductRecentlyViewedFragment, final CouponListIntentFactory couponListIntentFactory) {
        searchProductRecentlyViewedFragment.couponListIntentFactory = couponListIntentFactory;
    }

    public static void injectRecentlyViewedSecond(final SearchProductRecentlyViewedFragment searchProductRecentlyViewedFragment, final InternalLinkManager internalLinkManager) {
        searchProductRecentlyViewedFragment.internalLinkManager = internalLinkManager;
    }

    public static void injectRecentlyViewedThird(final SearchProductRecentlyViewedFragment searchProductRecentlyViewedFragment, final FragmentDependency fragmentDependency) {
        searchProductRecentlyViewedFragment.fragmentDependency = fragmentDependency;
    }
}
