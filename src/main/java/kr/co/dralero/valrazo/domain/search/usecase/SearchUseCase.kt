package kr.co.dralero.valrazo.domain.search.usecase

import repository.SearchRepository

class SearchUseCase (
    private val searchRepository: SearchRepository
) {
    /**
     * Passes page and cursor through unchanged (as the offset and the limit of the unfiltered
     * category search); a null cursor is forwarded as is.
     */
    fun search(page: Int, cursor: Int?) =
        searchRepository.searchCategoryProducts(page, cursor, null, null)

}
