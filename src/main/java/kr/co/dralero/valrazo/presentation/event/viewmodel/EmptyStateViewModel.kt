/*
 * Holds one visibility flag for an empty-state view, exposed as a read-only StateFlow that starts
 * hidden. Callers change it only by passing show or hide intents to handleIntent.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import base.BaseViewModel
import mvi.UiState
import zp.ViewIntent

class EmptyStateViewModel : BaseViewModel() {

    sealed class EmptyStateIntent : ViewIntent {

        object ShowIntent : EmptyStateIntent()

        object HideIntent : EmptyStateIntent()
    }

    private val mutableState = MutableStateFlow(EmptyState())
    val state = mutableState.asStateFlow()

    fun handleIntent(intent: EmptyStateIntent) {
        // Each branch replaces the whole state, so repeating an intent of the same kind produces
        // an equal value, which StateFlow does not re-emit.
        when (intent) {
            EmptyStateIntent.ShowIntent -> mutableState.update { EmptyState(true) }
            EmptyStateIntent.HideIntent -> mutableState.update { EmptyState(false) }
        }
    }

    data class EmptyState(val isVisible: Boolean = false) : UiState
}
