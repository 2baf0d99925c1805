/*
 * Handles a tap on a review search result. While the user still has to write a review, the tap
 * logs a dialog-shown event and opens the review request dialog instead of the review. Otherwise
 * it logs a review-view event with the item id and position, then opens the review screen.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Intent
import androidx.core.os.bundleOf
import fn.ReviewItem
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.SearchSuccess

/**
 * Shows the review request dialog when the user still has to write a review,
 * otherwise logs the click and opens the review.
 */
private class ReviewItemClickHandler(
    private val uiData: SearchSuccess,
    private val fragment: TextSearchResultReviewFragment,
    private val showReviewRequestDialog: androidx.compose.runtime.MutableState<Boolean>,
) : (ReviewItem, Int) -> Unit {
    override fun invoke(review: ReviewItem, index: Int) {
        if (uiData.isUserNeedToReview) {
            AnalyticsLogger.logEvent(
                fragment.requireContext(),
                LogEvent.LogEventName.UI_SHOW,
                bundleOf(
                    Pair("ui_name", "review_activate_dialog"),
                    Pair("search_term", fragment.searchTerm)
                )
            )
            setShowReviewRequestDialog(showReviewRequestDialog, true)
        } else {
            // The caller's index is logged as given, alongside the review id and the search term.
            AnalyticsLogger.logEvent(
                fragment.requireContext(),
                LogEvent.LogEventName.REVIEW_VIEW,
                bundleOf(
                    Pair("ui_name", "review_search_result_item"),
                    Pair("item_id", review.id),
                    Pair("item_type", "review"),
                    Pair("index", index),
                    Pair("search_term", fragment.searchTerm)
                )
            )

            val intent = fragment.intentFactory
                .create(
                    fragment.requireContext(),
                    review.id,
                )
                .apply {
                    // With single top, an instance of the target activity that is already at the
                    // top of the task gets this intent, and no new instance is stacked on it.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            fragment.startActivity(intent)
        }
    }
}
