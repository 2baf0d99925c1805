/*
 * Keeps the current query and the selected tab as LiveData, and search also records each query as
 * a recent keyword.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.DataState
import kj.ContentsTab
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl

class SearchViewModel5(private val searchRepository: SearchRepositoryImpl) : BaseViewModel() {

    private val _query = MutableLiveData<String>()
    val query: LiveData<String> = _query

    private val _tab = MutableLiveData<DataState>()
    val tab: LiveData<DataState> = _tab

    fun search(query: String) {
        // Setting LiveData.value must happen on the main thread, so callers must invoke search
        // from it.
        _query.value = query
        searchRepository.addRecentKeyword(query)
    }

    fun selectTab(tab: ContentsTab) {
        // Each selection sets a new DataState, and LiveData notifies observers even when the same
        // tab is picked again.
        _tab.value = DataState(tab)
    }
}
