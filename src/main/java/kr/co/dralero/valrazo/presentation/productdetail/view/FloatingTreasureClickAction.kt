/*
 * Handles a tap on the floating point-treasure button. It logs a UI click tagged with the product
 * screen, then opens the screen built by the activity's today-benefits intent factory.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class FloatingTreasureClickAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        // 에이션로그 전송: 포인트 보물찾기 버튼 클릭
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_treasure_floating_btn",
                "value" to "product"
            )
        )

        // Logging runs first, so the click is recorded even if starting the screen fails.
        val intent = activity.createTodayBenefitsIntent.create(activity)
        activity.startActivity(intent)
    }
}
