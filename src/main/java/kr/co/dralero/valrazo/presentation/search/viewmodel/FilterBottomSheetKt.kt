/*
 * Exposes the repository's keyword suggestions to the presentation layer, passing each keyword
 * through unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import base.BaseViewModel
import vq.SearchRepository

class SearchViewModel2(private val searchRepository: SearchRepository) : BaseViewModel() {

    fun getSuggestions(keyword : String) = searchRepository.suggestions(keyword)

}
