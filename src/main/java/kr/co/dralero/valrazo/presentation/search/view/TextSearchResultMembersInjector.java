/*
 * Stores the given BrazeTracker in TextSearchResultFragment's myBraze field with a single
 * assignment and no null check.
 */
package kr.co.dralero.valrazo.presentation.search.view;

import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker;

public abstract class TextSearchResultMembersInjector {
    public static void injectTextSearchBrazeTracker(final TextSearchResultFragment textSearchResultFragment, final BrazeTracker brazeTracker) {
        textSearchResultFragment.myBraze = brazeTracker;
    }
}
