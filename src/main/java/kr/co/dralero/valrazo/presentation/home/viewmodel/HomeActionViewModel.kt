package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import mvi.ViewIntent

/** What the main screen asks of its tabs (e.g. [HomeRefresh] after a tab switch), for the tabs to collect. */
class HomeActionViewModel : ViewModel() {
    private val mutableActions = MutableSharedFlow<ViewIntent>(extraBufferCapacity = 16)
    val actions: SharedFlow<ViewIntent> = mutableActions.asSharedFlow()

    fun dispatch(intent: ViewIntent) {
        mutableActions.tryEmit(intent)
    }
}
