package kr.co.dralero.valrazo.presentation.search.viewmodel

import base.BaseViewModel
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl

/** The text search result as a whole: a searched keyword joins the recent keywords. */
class TextSearchViewModel(private val searchRepository: SearchRepositoryImpl) : BaseViewModel() {

    fun load(searchQuery: String, isExperimentGoodsOnProduct: Boolean) {
        searchRepository.addRecentKeyword(searchQuery)
    }
}
