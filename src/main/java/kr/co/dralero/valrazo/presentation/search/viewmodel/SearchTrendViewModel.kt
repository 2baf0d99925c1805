/*
 * Fetches the trend classifications once, when the view model is built, and keeps them in one
 * state flow together with the selected classification. A Group action can arrive before or after
 * that load finishes. It is stored in askedClassification and also applied to the trends already
 * held, so whichever happens last decides the selection. Both paths go through select, so the
 * selection is always a listed classification or "".
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kh.unwrap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kr.co.dralero.valrazo.domain.search.usecase.GetSearchTrendsUseCase
import searchentrance.SearchTrendClassification

/**
 * The search entrance's search trends: the classifications and the one selected. A classification
 * that is not among the trends (none asked: "") selects the first.
 */
class SearchTrendViewModel(private val getSearchTrendsUseCase: GetSearchTrendsUseCase) : BaseViewModel() {

    data class ViewState(
        val searchTrends: List<SearchTrendClassification> = emptyList(),
        val selectedClassification: String = "",
    )

    sealed class Action {
        data class Group(val classification: String) : Action()
    }

    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * The last classification asked for by a Group action. The init subscription reads it, so a
     * choice made while loading is still applied once the trends arrive.
     */
    private var askedClassification = ""

    init {
        // A failed load leaves no trends, which hides the section.
        getSearchTrendsUseCase.classifications()
            .unwrap()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ trends ->
                mutableViewState.update { ViewState(trends, select(trends, askedClassification)) }
            }, { mutableViewState.update { ViewState() } })
            .addTo(compositeDisposable)
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.Group -> {
                askedClassification = action.classification
                // While no trends are loaded, this sets the selection to "". The asked value still
                // takes effect when the load completes.
                mutableViewState.update { it.copy(selectedClassification = select(it.searchTrends, action.classification)) }
            }
        }
    }

    /**
     * Example: with trends [A, B], asking "B" gives "B", asking "C" gives "A", and with no trends
     * any request gives "".
     */
    private fun select(trends: List<SearchTrendClassification>, classification: String): String =
        trends.firstOrNull { it.classification == classification }?.classification
            ?: trends.firstOrNull()?.classification.orEmpty()
}
