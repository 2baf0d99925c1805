/*
 * Fills the two intent factory fields of a ProductSearchDeepLinkPolicy: one for the search
 * entrance and one for text search results. The two setters touch different fields, can run in
 * either order, and each overwrites its own value.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ContentIntentFactory;
import app.navigation.SearchFilterIntentFactory;

public abstract class ProductSearchDeepLinkPolicyInjector {
    public static void injectCreateSearchEntranceIntent(ProductSearchDeepLinkPolicy p, ContentIntentFactory c) {
        p.createSearchEntranceIntent = c;
    }
    public static void injectCreateTextSearchResultIntent(ProductSearchDeepLinkPolicy p, SearchFilterIntentFactory s) {
        p.createTextSearchResultIntent = s;
    }
}
