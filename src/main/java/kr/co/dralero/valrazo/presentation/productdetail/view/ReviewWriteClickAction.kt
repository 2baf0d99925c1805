/*
 * Handles a tap on the write-review button. It logs a review-write-begin event with the product id
 * and the button's index, then opens the review write screen.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class ReviewWriteClickAction(
    private val activity: ProductDetailActivity,
    private val reviewWriteUiName: String,
) : (Int) -> Unit {

    /**
     * The log uses productId. The screen instead gets a value that becomes null when the detail
     * LiveData or its product is null.
     */
    override fun invoke(index: Int) {
        // 에이션 로그 - 리뷰 작성 클릭
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
            bundleOf(
                "ui_name" to reviewWriteUiName,
                "item_id" to activity.viewModel.productId.value,
                "index" to index,
            )
        )

        // The write screen is opened for the shown product's encrypted id.
        activity.startActivity(
            activity.createReviewWriteIntent.build(activity, activity.viewModel.productDetailLiveDataReadOnly.value?.product?.encryptedId, null, null)
        )
    }

}
