/*
 * Dismiss callback for the review request dialog's Compose state.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState

// Sets showReviewRequestDialog = false.
class ReviewRequestDismissHandler(
    private val showReviewRequestDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Writing false notifies composables that read this state, so they recompose.
        showReviewRequestDialog.value = false
    }
}
