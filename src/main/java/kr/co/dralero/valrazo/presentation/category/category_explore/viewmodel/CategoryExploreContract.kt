/*
 * Holds the category explore screen's state and the actions the screen sends. The view model
 * replaces UiState with copies and the screen reads it. Each intent names one user action that the
 * view model handles.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel

import categorymodel.CategoryExploreState
import mvi.ViewIntent
import productlist.Product
import sortmodel.SortOption

/** What the category explore screen shows and what it asks its view model. */
object CategoryExploreContract {

    data class UiState(
        val category: CategoryExploreState? = null,
        val purchasable: Boolean = false,
        val sorts: List<SortOption> = emptyList(),
        val sort: SortOption? = null,
        val tooltip: String = "",
        val products: List<Product> = emptyList(),
        val isLoading: Boolean = true,
        val hasNext: Boolean = false,
        val isError: Boolean = false,
    ) {
        /**
         * True only when loading has finished without error, there is no further page and no
         * products. For example, an empty first page sets hasNext false and isLoading false, so
         * this becomes true.
         */
        val isEmpty: Boolean get() = !isLoading && !isError && !hasNext && products.isEmpty()
    }

    sealed interface CategoryExploreIntent : ViewIntent {
        object TooltipDismissed : CategoryExploreIntent
        data class TooltipClicked(val category: CategoryExploreState) : CategoryExploreIntent
        data class PurchasableChanged(val category: CategoryExploreState, val purchasable: Boolean) : CategoryExploreIntent
        object SortSheetDismissed : CategoryExploreIntent
        data class SortClicked(val category: CategoryExploreState, val sort: SortOption) : CategoryExploreIntent
        object LoadMore : CategoryExploreIntent
        object Retry : CategoryExploreIntent
    }
}
