package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The main screen's shopping tab: after [Action.Init] (the main screen starting) the first tap on
 * the tab opens it on its reserved sub-tab, the shopping home; later taps keep the sub-tab shown.
 */
class ShoppingTabViewModel : ViewModel() {

    sealed class Action {
        data object Init : Action()
    }

    var isRefreshRequired = false
        private set

    fun dispatch(action: Action) {
        when (action) {
            Action.Init -> isRefreshRequired = true
        }
    }

    /** The sub-tab to open; read once, it is no longer required. */
    fun reservedPosition(): Int {
        isRefreshRequired = false
        return RESERVED_SUB_TAB
    }

    private companion object {
        const val RESERVED_SUB_TAB = 0
    }
}
