package kj

import fn.SearchParams
import search.SearchItemRequest

/**
 * Builds the search request of the first page from the search parameters.
 */
object SearchRequestMapper {
    fun map(params: SearchParams): SearchItemRequest = SearchItemRequest(
        page = params.initialPage,
        limit = params.pageSize,
        query = params.query,
        orderType = params.orderType,
        includedIngredientIds = params.includedIngredientIds,
        excludedIngredientIds = params.excludedIngredientIds
    )
}
