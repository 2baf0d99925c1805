/*
 * Handles a tap on the wishlist snackbar by logging a UI click with an event-name hint. It only
 * logs and does not start any screen itself.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class WishlistSnackBarClickAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        // 에이션로그 전송 - 위시리스트 스낵바 클릭
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "goods_wishlist_snack_bar",
                "event_name_hint" to "goods_wishlist_view"
            )
        )
    }
}
