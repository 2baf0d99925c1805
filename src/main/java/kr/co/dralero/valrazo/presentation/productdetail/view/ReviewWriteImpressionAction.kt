/*
 * Logs a review-write-begin impression when the write-review button is shown. The event carries
 * the button's ui_name, the current product id and the index passed in, and no screen is opened.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class ReviewWriteImpressionAction(
    private val activity: ProductDetailActivity,
    private val reviewWriteUiName: String,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // 에이션 로그 - 리뷰 작성 노출
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
            bundleOf(
                "ui_name" to reviewWriteUiName,
                "item_id" to activity.viewModel.productId.value,
                "index" to index,
            )
        )
    }
}
