/*
 * On a video ad product tap, logs a PRODUCT_CLICK analytics event with the item's position and
 * product id, then opens that product's detail screen.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.view.View
import androidx.core.os.bundleOf
import content.VideoAdProduct
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

/**
 * 동영상 광고 상품 클릭 시 로그를 남기고 상품 상세 화면으로 이동합니다.
 */
internal class VideoAdProductClickListener(
    private val activity: ValraZoPlusContentActivity,
) : VideoAdProductListView.OnProductClickListener {
    override fun onProductClick(
        view: View,
        videoAdProduct: VideoAdProduct,
        position: Int,
    ) {
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.PRODUCT_CLICK,
            bundleOf(
                "ui_name" to "video_ad_product_item",
                "index" to position,
                "item_type" to "product",
                "item_id" to videoAdProduct.productId,
            ),
        )
        // The intent comes from the activity's productDetailIntentFactory, keyed by product id.
        // Logging runs first, so the event is recorded before the new screen starts.
        val intent = activity.productDetailIntentFactory.createByName(activity, videoAdProduct.productId)
        activity.startActivity(intent)
    }
}
