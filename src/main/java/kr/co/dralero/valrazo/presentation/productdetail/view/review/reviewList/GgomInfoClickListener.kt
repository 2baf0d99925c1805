/*
 * Click handler for a review item's ggom info button: it logs a UI_CLICK analytics event tagged
 * with the item's index and review id, then shows the ggom popup when the review carries ggom
 * info.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import bg.PairFactory
import gj.ProductReview
import kr.co.dralero.valrazo.presentation.common.custom.ReviewDialogs
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class GgomInfoClickListener(
    private val fragment: ReviewListFragment,
    private val index: Int,
    private val review: ProductReview
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            BundleUtils.bundleOf(
                PairFactory.pairOf("ui_name", "review_item_ggom_info_btn"),
                PairFactory.pairOf("index", index),
                PairFactory.pairOf("item_id", review.getId())
            )
        )

        val ggomInfo = review.ggomInfo
        // Reviews with no ggomInfo still log the click but open no popup.
        if (ggomInfo != null) {
            ReviewDialogs.showGgomPopup(fragment.requireContext(), ggomInfo)
        }

    }
}
