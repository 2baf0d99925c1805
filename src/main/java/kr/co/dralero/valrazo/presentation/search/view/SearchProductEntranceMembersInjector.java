/*
 * Six static setters, each assigning one dependency to a field of SearchProductEntranceFragment:
 * four navigation intent factories, an InternalLinkManager and a FragmentDependency. Each is a
 * single field write with no checks, so they can run in any order and a repeated call replaces the
 * earlier value.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.GoodsIntentFactory;
import app.navigation.ListingIntentFactory;
import app.navigation.MainTabIntentFactory;
import app.navigation.ProductIntentFactory;
import di.FragmentDependency;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

public abstract class SearchProductEntranceMembersInjector {
    /**
     * The MainTabIntentFactory is stored in the field named valraZoPlusLauncher.
     */
    public static void injectEntranceFirst(final SearchProductEntranceFragment searchProductEntranceFragment, final MainTabIntentFactory valraZoPlusLauncher) {
        searchProductEntranceFragment.valraZoPlusLauncher = valraZoPlusLauncher;
    }

    /**
     * Stores the GoodsIntentFactory in goodsIntentFactory; the ordinal method names set no order,
     * since none of these setters reads another's field.
     */
    public static void injectEntranceSecond(final SearchProductEntranceFragment searchProductEntranceFragment, final GoodsIntentFactory goodsIntentFactory) {
        searchProductEntranceFragment.goodsIntentFactory = goodsIntentFactory;
    }

    /**
     * Stores the ListingIntentFactory in listingIntentFactory.
     */
    public static void injectEntranceThird(final SearchProductEntranceFragment searchProductEntranceFragment, final ListingIntentFactory listingIntentFactory) {
        searchProductEntranceFragment.listingIntentFactory = listingIntentFactory;
    }

    public static void injectEntranceFourth(final SearchProductEntranceFragment searchProductEntranceFragment, final ProductIntentFactory productIntentFactory) {
        searchProductEntranceFragment.productIntentFactory = productIntentFactory;
    }

    /**
     * Stores the InternalLinkManager in internalLinkManager.
     */
    public static void injectEntranceFifth(final SearchProductEntranceFragment searchProductEntranceFragment, final InternalLinkManager internalLinkManager) {
        searchProductEntranceFragment.internalLinkManager = internalLinkManager;
    }

    /**
     * Stores the FragmentDependency in fragmentDependency; a null argument is stored as given.
     */
    public static void injectEntranceSixth(final SearchProductEntranceFragment searchProductEntranceFragment, final FragmentDependency fragmentDependency) {
        searchProductEntranceFragment.fragmentDependency = fragmentDependency;
    }
}
