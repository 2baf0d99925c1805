/*
 * Holds recommended keywords in a StateFlow that starts as an empty list. loadRecommendKeywords
 * collects the use case's flow inside viewModelScope and replaces the value with each emitted
 * list. getUserId passes the use case's result through unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import home.PopularKeyword
import kr.co.dralero.valrazo.domain.search.usecase.GetRecommendKeywordsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase

class SearchKeywordViewModel(
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getRecommendKeywordsUseCase: GetRecommendKeywordsUseCase,
) : BaseViewModel() {

    private val _keywords = MutableStateFlow<List<PopularKeyword>>(emptyList())
    val keywords: StateFlow<List<PopularKeyword>> = _keywords

    fun getUserId(): String? {
        return getUserIdUseCase.execute()
    }

    fun loadRecommendKeywords() {
        // Every call starts another collector, and collection stops when the view model is
        // cleared.
        viewModelScope.launch {
            getRecommendKeywordsUseCase
                .execute(7)
                .catch { emit(emptyList()) }
                .collect {
                    _keywords.value = it
                }
        }
    }
}
