/*
 * Turns the Load intent into one WebViewState holding the URL given at construction and publishes
 * it on results; dispatchIntent ignores every other ViewIntent.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import webstate.WebViewState
import zp.ViewIntent

class TotalEventViewModel(
	private val totalEventUrl: String
) : BaseViewModel() {
	
	sealed class Intent2 : ViewIntent {
		data object Load : Intent2()
	}
	
	
	/**
	 * A replay of 1 lets a late collector still receive the last emitted state.
	 */
	private val mutableResults = MutableSharedFlow<WebViewState>(1)
	val results: SharedFlow<WebViewState> = mutableResults
	
	fun dispatchIntent(intent: ViewIntent) {
		when (intent) {
			is Intent2.Load -> {
				viewModelScope.launch {
					mutableResults.emit(WebViewState(totalEventUrl))
				}
			}
		}
	}
	
}
