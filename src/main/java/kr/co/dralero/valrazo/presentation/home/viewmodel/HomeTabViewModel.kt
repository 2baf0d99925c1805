package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home tab's state kept by the main screen across tab switches: whether its app bar is
 * expanded. Unknown until the tab is first shown, when it starts collapsed (the search top bar).
 */
class HomeTabViewModel : ViewModel() {

    sealed class Event {
        /** The home tab is shown. */
        object Visible : Event()
    }

    private val mutableIsAppBarExpanded = MutableLiveData<Boolean>()
    val isAppBarExpanded: LiveData<Boolean> = mutableIsAppBarExpanded

    fun onEvent(event: Event) {
        when (event) {
            Event.Visible -> if (mutableIsAppBarExpanded.value == null) mutableIsAppBarExpanded.value = false
        }
    }
}
