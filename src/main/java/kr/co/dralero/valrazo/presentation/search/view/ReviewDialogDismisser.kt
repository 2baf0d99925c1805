/*
 * Closes the review request dialog by writing false into the shared dialog state.
 */
package kr.co.dralero.valrazo.presentation.search.view

/**
 * Hides the review request dialog.
 */
private class ReviewDialogDismisser(
    private val showReviewRequestDialog: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowReviewRequestDialog(showReviewRequestDialog, false)
    }
}
