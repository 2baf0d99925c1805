/*
 * Maps view intents to actions and turns a matching action into a one-shot SearchAction event on a
 * shared flow. Emission is launched in viewModelScope because emit can suspend.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel3
import mvi.HomeAction
import zp.ViewIntent

class SearchStore : BaseViewModel3<ViewIntent, HomeAction>() {

    companion object

    /**
     * The flow has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<SearchAction>()
    val events: SharedFlow<SearchAction> = _events

    override fun mapIntent(intent: ViewIntent): HomeAction = run {
        when (intent) {
            else -> throw IllegalArgumentException("Unknown intent")
        }
    }

    override fun handleAction(action: HomeAction) {
        when (action) {
            is SearchViewModelBase -> {
                viewModelScope.launch {
                    // Forwards the action's title as the search query.
                    _events.emit(SearchAction.Search(action.title))
                }
            }
        }
    }


    sealed interface SearchAction {
        data class Search(val query: String) : SearchAction
    }
}
