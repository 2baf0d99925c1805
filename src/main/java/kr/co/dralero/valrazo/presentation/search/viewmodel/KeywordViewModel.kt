/*
 * Holds the recent search keywords as a StateFlow that is filled from the repository by
 * loadKeywords; the save, remove and clear calls write only to the repository.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import base.BaseViewModel
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl

class KeywordViewModel(
    private val searchRepository: SearchRepositoryImpl
) : BaseViewModel() {

    private val _keywords = MutableStateFlow<List<String>>(emptyList())
    val keywords: StateFlow<List<String>> = _keywords

    fun loadKeywords() {
        // Replaces the whole list with the repository's current snapshot, so edits made through
        // the other methods appear in keywords only after this runs again.
        _keywords.value = searchRepository.getRecentKeywords()
    }

    fun saveKeyword(keyword: String) {
        searchRepository.addRecentKeyword(keyword)
    }

    fun removeKeyword(keyword: String) {
        searchRepository.removeRecentKeyword(keyword)
    }

    fun clearHistory() {
        searchRepository.clearRecentKeywords()
    }
}
