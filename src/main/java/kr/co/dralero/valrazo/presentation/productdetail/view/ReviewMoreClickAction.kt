/*
 * Handles the see-all-reviews button. It logs a review list view for the current product, then
 * opens the product review list screen.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class ReviewMoreClickAction(
    private val activity: ProductDetailActivity,
    private val reviewAllUiName: String,
) : () -> Unit {

    override fun invoke() {
        // 에이션 전송 - 리뷰 전체보기 진입
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.PRODUCT_REVIEW_LIST_VIEW,
            bundleOf(
                "ui_name" to reviewAllUiName,
                "item_id" to activity.viewModel.productId.value
            )
        )

        // If the product id is still null, the log carries null but the screen opens with id 0.
        val intent = activity.createProductReviewIntent.create(
            activity,
            activity.viewModel.productId.value ?: 0, null, false
        )
        activity.startActivity(intent)
    }

}
