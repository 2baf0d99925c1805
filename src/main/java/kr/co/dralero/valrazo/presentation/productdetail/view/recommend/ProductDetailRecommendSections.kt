package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.view.BrandHallBannerClickLogger
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.compose.ProductDetailBrandEntry
import kr.co.dralero.valrazo.presentation.productdetail.view.community.ProductDetailCommunityBanner
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView

/**
 * The product detail's banners and recommendation sections under its detail: the brand hall entry,
 * the community banner
 * (a tap opens the community's board list with its write form, to ask about the product) and the
 * products recommended beside the shown one ([RelativeProductsView]: a tap opens one, "more" the
 * recommendation hub).
 */
@Composable
internal fun ProductDetailRecommendSections(activity: ProductDetailActivity) {
    // The brand hall: the product's brand, its favourites and products; a tap opens the brand's page.
    activity.viewModel.brandHallBanner?.let { banner ->
        ProductDetailBrandEntry(banner, onClick = {
            BrandHallBannerClickLogger(activity, banner)()
            activity.startActivity(activity.createBrandIntent.create(activity, banner.id))
        })
    }
    ProductDetailCommunityBanner(
        onClick = {
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_CLICK, bundleOf("ui_name" to "community_detail_banner"))
            activity.startActivity(activity.createCommunityBoardListIntent.create(activity, true))
        },
        onImpression = {
            AnalyticsLogger.logEvent(activity, LogEvent.LogEventName.UI_IMPRESSION, bundleOf("ui_name" to "community_detail_banner"))
        },
        modifier = Modifier.padding(vertical = 16.dp),
    )
    val related by activity.relativeProductsViewModel.relatedLiveData.observeAsState()
    related?.let { state ->
        AndroidView(factory = { RelativeProductsView(it) }, modifier = Modifier.fillMaxWidth(), update = { it.updateRecommendation(state) })
    }
}
