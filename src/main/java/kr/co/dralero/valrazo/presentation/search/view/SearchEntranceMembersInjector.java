/*
 * Stores the given ListingIntentFactory in SearchEntranceActivity's createSearchSuggestionsIntent
 * field with a plain assignment, so a later call replaces the earlier value.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import app.navigation.ListingIntentFactory;

public abstract class SearchEntranceMembersInjector {
    public static void injectSearchEntranceNavigator(final SearchEntranceActivity searchEntranceActivity, final ListingIntentFactory createSearchSuggestionsIntent) {
        searchEntranceActivity.createSearchSuggestionsIntent = createSearchSuggestionsIntent;
    }
}
