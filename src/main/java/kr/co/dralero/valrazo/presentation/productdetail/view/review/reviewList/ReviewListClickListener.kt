/*
 * Click handler for a review row: logs PRODUCT_REVIEW_LIST_VIEW with the row index, product id and
 * review id, then opens the product list screen for the review's product.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import bg.PairFactory
import gj.ProductReview
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class ReviewListClickListener(
    private val fragment: ReviewListFragment,
    private val index: Int,
    private val review: ProductReview
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(), LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
            BundleUtils.bundleOf(
                PairFactory.pairOf("ui_name", "review_item"),
                PairFactory.pairOf("index", index),
                PairFactory.pairOf("item_id", review.getProductId()),
                PairFactory.pairOf("review_id", review.getId())
            )
        )
        // The row index is passed as the scroll_active extra, so for the third row (index 2) the
        // opened screen receives scroll_active = 2.
        fragment.startActivity(
            fragment.productListIntentFactory().create(
                fragment.requireContext(), review.getProductId()
            ).putExtra("scroll_active", index)
        )
    }
}
