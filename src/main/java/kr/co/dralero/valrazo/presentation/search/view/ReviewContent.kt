/*
 * Renders the review list for the fragment, using the listener from getListenerOf.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.Composable

@Composable
internal fun ReviewContent(fragment: TextSearchResultReviewFragment) {
    ReviewList(fragment, getListenerOf(fragment))
}
