/*
 * Loads the filter and order options for a search keyword once and emits only the parts that the
 * SearchOption asks for.
 */
package kr.co.dralero.valrazo.domain.search.usecase

import app.api.ApiService
import filter.ProductFilterOptions
import filter.SearchOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The product search's filters and orders for a keyword; what [SearchOption] leaves out is empty. */
class SearchProductFilterAndSortUseCase(private val apiService: ApiService) {
    operator fun invoke(query: String, option: SearchOption): Flow<ProductFilterOptions> = flow {
        // A null data throws IllegalArgumentException, which fails the flow.
        val options = requireNotNull(apiService.getSearchProductFilters(query).data)
        // With filters but not categories, only the filter keyed selectedCategoryCode is dropped.
        emit(
            ProductFilterOptions(
                if (option.includeFilters) options.filterOptions.filter { option.includeCategories || it.key != "selectedCategoryCode" } else emptyList(),
                if (option.includeOrders) options.orderOptions else emptyList(),
            )
        )
    }
}
