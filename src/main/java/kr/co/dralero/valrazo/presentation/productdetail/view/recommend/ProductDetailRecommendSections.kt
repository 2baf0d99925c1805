package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts.MatchedProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductMatchedViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.RecommendBannerViewModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import unnamed.RankedProductsView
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
 * recommendation hub), the products ranked beside it in its category ranking ([RankedProductsView]),
 * the products matched by its ingredients ([MatchedProductsView]: the title opens the ingredient search by
 * the product, "compare" the comparison of the two) and the shopping deals ([ShoppingEventView]).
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
    val detail by activity.viewModel.detail.observeAsState()
    val product = detail?.product ?: return
    val rankingViewModel: PopularProductsViewModel = viewModel(viewModelStoreOwner = activity)
    val matchedViewModel: ProductMatchedViewModel = viewModel(viewModelStoreOwner = activity)
    val bannerViewModel: RecommendBannerViewModel = viewModel(viewModelStoreOwner = activity)
    LaunchedEffect(product.id) {
        rankingViewModel.fetchProductDetail(product.id)
        matchedViewModel.loadMatched(product.id)
        bannerViewModel.loadRecommendations()
    }
    val ranked by rankingViewModel.detailLiveData.observeAsState()
    ranked?.let { state ->
        AndroidView(factory = { RankedProductsView(it) }, modifier = Modifier.fillMaxWidth(),
            update = { RankedProductsViewHolder(it).bind(null, null, state.items, state.ranking) })
    }
    val matched by matchedViewModel.matchedItems.observeAsState()
    val matchedTitle by matchedViewModel.matchedTitle.observeAsState()
    matched?.let { products ->
        AndroidView(factory = { MatchedProductsView(it) }, modifier = Modifier.fillMaxWidth(), update = {
            MatchedProductsViewHolder(it).bind(matchedTitle, products, {
                activity.startActivity(IngredientIntentFactory.createByProduct(activity, product.id, null))
            }, { partnerId ->
                activity.openCompare(listOf(product.id, partnerId).map { id -> CompareProduct(id, id.toString(), null, null, product.type) })
            })
        })
    }
    val banners by bannerViewModel.banners.observeAsState()
    banners?.let { event ->
        AndroidView(factory = { ShoppingEventView(it) }, modifier = Modifier.fillMaxWidth(), update = { ShoppingEventViewHolder(it).bind(event) })
    }
}

private val IngredientIntentFactory = IngredientSearchResultActivity.IntentFactory()
