package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.DataState
import contents.ContentsTab
import base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import searchmodel.SearchAllResult

class SearchTabViewModel(private val searchRepository: SearchRepositoryImpl) : BaseViewModel() {

    var tabId = ContentsTab.ALL.id

    var selectedIndex = -1

    /**
     * Defaults to a shared no-op so it can be invoked before any real action is assigned.
     */
    var clearAction: () -> Unit = NoOpClearAction

    private object NoOpClearAction : () -> Unit {
        override fun invoke() {}
    }

    // The text search result's tabs.
    private val _selectedTab = MutableLiveData<DataState<ContentsTab>>()

    /** A tab to move to (once). */
    val selectedTab: LiveData<DataState<ContentsTab>> = _selectedTab

    /** The user may not search (the answer failed): the screen restarts the app. */
    val policyEvent: LiveData<DataState<EventResultFailure>> get() = eventLiveData

    private val _allResult = MutableLiveData<SearchAllResult>()

    /** The whole search's sections and counts, which the all tab shows. */
    val allResult: LiveData<SearchAllResult> = _allResult

    fun selectTab(tab: ContentsTab) {
        _selectedTab.value = DataState(tab)
    }

    /** Loads the keyword's whole search (every tab's first results and counts). */
    fun loadTabs(query: String) {
        viewModelScope.launch {
            searchRepository.searchProductsByKeyword(query)
                .catch { sendEvent(NotAllowedEvent()) }
                .collect { _allResult.value = it }
        }
    }
}
