package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import mvi.ViewIntent

/**
 * Shared by the main screen and the home tab: the main screen's comings and goings
 * ([HomeResume], [HomeVisible], [HomeStop]) for the tab, and the tab positions it asks the main
 * screen to show ([tabEvent]).
 */
class HomeSharedViewModel : ViewModel() {
    private val mutableIntents = MutableSharedFlow<ViewIntent>(extraBufferCapacity = 16)
    val intents: SharedFlow<ViewIntent> = mutableIntents.asSharedFlow()

    private val mutableTabEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val tabEvent: SharedFlow<Int> = mutableTabEvent.asSharedFlow()

    fun dispatch(intent: ViewIntent) {
        mutableIntents.tryEmit(intent)
    }
}
