/*
 * Suspend block that reports a successful search result: an analytics view event with result
 * counts, then the highest-scored goods and the query through the fragment's brazeManager.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import br.SaleGoodsItem
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchResultState
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchState.GoodsListState
import v1.bundleOf

// Logs the search result view and reports the top-scored goods of the result to Braze.
class SearchResultLogCoroutine(
    private val uiData: SearchResultState.Success,
    private val fragment: TextSearchResultAllFragment,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When isLogSkip is set, neither report is sent.
        if (uiData.isLogSkip) return
        // requireContext throws if the fragment is detached; the second report uses the
        // constructor's context instead.
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundleOf(
                "ui_name" to "search_result_list",
                "search_contents_option" to "uni",
                "search_term" to fragment.getSearchQueryOf(),
                "response_product" to uiData.productsTotalCount,
                "response_goods" to uiData.goodsTotalCount,
                "response_review" to uiData.reviewsTotalCount,
            ),
        )

        val listData = uiData.lists

        // Flattens the goods from every GoodsListState and casts each to SaleGoodsItem, which
        // throws if another item type appears.
        val goodsList = listData.filterIsInstance<GoodsListState>()
            .flatMap { it.goodsList }
            .map { (it as SaleGoodsItem).goods }

        // maxByOrNull keeps the first maximum, so scores 3, 7, 7 pick the second item in each
        // lookup; an empty list gives null.
        val bestScoreGoods = goodsList.maxByOrNull { it.score }?.name
        val price = goodsList.maxByOrNull { it.score }?.price
        val score = goodsList.maxByOrNull { it.score }?.score

        // Missing name, price and score values are replaced with defaults before the call.
        fragment.brazeManager.let { brazeManager ->
            brazeManager.logSearchResult(
                context,
                goodsCount = uiData.goodsTotalCount,
                bestScoreGoods ?: "",
                price = price ?: 0,
                score = score ?: 0,
                keyword = fragment.getSearchQueryOf(),
            )
        }
    }
}
