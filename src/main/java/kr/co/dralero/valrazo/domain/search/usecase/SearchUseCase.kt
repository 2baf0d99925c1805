package kr.co.dralero.valrazo.domain.search.usecase

import en.SearchRepository

class SearchUseCase (
    private val searchRepository: SearchRepository
) {
    /**
     * Passes page and cursor through unchanged; a null cursor is forwarded as is.
     */
    fun search(page: Int, cursor: Int?) =
        searchRepository.search(page, cursor)

}
