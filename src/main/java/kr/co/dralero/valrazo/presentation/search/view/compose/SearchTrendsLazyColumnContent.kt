/*
 * Builds the search screen's lazy list content by adding four sections in a fixed order: search
 * trends, event banner, best-selling goods and shopping-tab banner. Each call reads the current
 * value of every held State, so it should run inside the list's content lambda, where those reads
 * are tracked and trigger recomposition. Classification clicks go to two places: the send
 * callback, and a ClassificationClick intent on the trend view model. Actions from the goods and
 * shopping sections go to the search view model's dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel
import eventbanner.EventBanner
import searchtrend.SearchTrend
import shopping.ShoppingEvent

private class SearchTrendsLazyColumnContent(
    private val onSearchTrendClick: (classification: String, keyword: SearchTrend.Keyword) -> Unit,
    private val onSearchTrendImpression: (String) -> Unit,
    private val eventBanner: State<EventBanner?>,
    private val adViewModel: RandomBannerAdViewModel,
    private val bestSellingUpdateTime: State<String?>,
    private val bestSellingGoods: State<List<SearchTrend.Goods>?>,
    private val viewModel: SearchViewModel,
    private val event: State<ShoppingEvent?>,
    private val searchTrendsViewState: State<PagedDataViewState<SearchTrends>?>,
    private val sendSearchTrendClassificationClick: (String) -> Unit,
    private val searchTrendViewModel: SearchTrendViewModel
): (LazyListScope) -> Unit {
    /**
     * The order of the add calls below sets the order of items in the list.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // The same state is unwrapped twice, once for each component. A classification click first
        // runs sendSearchTrendClassificationClick and only then dispatches the intent.
        addSearchTrendsSection(
            lazyListScope,
            unwrapSearchTrendsState(searchTrendsViewState).component1(),
            unwrapSearchTrendsState(searchTrendsViewState).component2(),
            onClassificationClick = {
                sendSearchTrendClassificationClick(it)
                searchTrendViewModel.dispatchIntent(
                    SearchTrendViewModel.Intent.ClassificationClick(
                        it
                    )
                )
            },
            onSearchTrendClick = onSearchTrendClick,
            onSearchTrendImpression = onSearchTrendImpression
        )

        // The banner may be null, and the ad view model's loaded and failed callbacks are passed
        // through unchanged.
        addEventBanner(
            lazyListScope,
            eventBanner.value,
            adViewModel.onAdLoadedCallback,
            adViewModel.onAdFailedCallback
        )

        // Both the update time and the goods list are nullable State values, read at the moment
        // this runs.
        addBestSellingGoodsSection(
            lazyListScope,
            bestSellingUpdateTime.value,
            bestSellingGoods.value,
            viewModel::dispatchIntent
        )

        // The banner section fills the list width and takes only the height its content needs.
        addShoppingTabBannerSection(
            lazyListScope,
            event.value,
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            viewModel::dispatchIntent
        )
    }

}
