package kr.co.dralero.valrazo.presentation.search.viewmodel

import ko.BaseViewModel2
import vq.SearchRepository

class SearchViewModel2(private val searchRepository: SearchRepository) : BaseViewModel2() {

    /**
     * The keyword is passed through unchanged, without trimming or checks.
     */
    fun getSuggestions(keyword : String) = searchRepository.suggestions(keyword)

}
