package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import app.ranking.CombineItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme

/** The ranking detail's page: its ranking (theme), the selected page (category) and attribute. */
sealed class PageState {
    object Loading : PageState()
    data class Error(val throwable: Throwable) : PageState()
    data class Success(val mainTheme: RankingTheme, val categoryIndex: Int, val attributeIndex: Int) : PageState() {
        /** The view model's name of the selected category's id. */
        val categoryId: Int get() = attributeIndex
    }
}

/** The ranked entries of the selected page. */
sealed class ProductsState {
    object Loading : ProductsState()
    data class Error(val throwable: Throwable) : ProductsState()
    sealed class Success : ProductsState() {
        data class Grid(val data: CombineItem.CombineProduct) : Success()
        data class ListLayout(val data: CombineItem.CombineProduct, val isAd: Boolean) : Success()
        data class Brand(val data: CombineItem.CombineBrand) : Success()
    }
}

/** What the ranking detail's sheets are asked to show (RankingBottomSheetRoute shows them). */
sealed class BottomSheetEvent {
    /** The categories of a ranking's page to pick one from. */
    data class Category(val categories: List<RankingTheme.Node>) : BottomSheetEvent()
    object Filter : BottomSheetEvent()
    object Sort : BottomSheetEvent()
    object Shortcut : BottomSheetEvent()
    object Brand : BottomSheetEvent()
}
