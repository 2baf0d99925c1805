package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * What my page's logs tell about how the user came to it: the screen that led there (the
 * "referrer" argument of the tab's fragment), or no log context when none was given.
 */
class MyPageStateViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    data class LogContext(val referrer: String)

    val logContext: LogContext? = savedStateHandle.get<String>(KEY_REFERRER)?.let { LogContext(it) }

    companion object {
        const val KEY_REFERRER = "referrer"
    }
}
