package kr.co.dralero.valrazo.presentation.search.viewmodel

import contents.ContentsTab
import base.BaseViewModel

class SearchTabViewModel : BaseViewModel() {

    var tabId = ContentsTab.ALL.id

    var selectedIndex = -1

    /**
     * Defaults to a shared no-op so it can be invoked before any real action is assigned.
     */
    var clearAction: () -> Unit = NoOpClearAction

    private object NoOpClearAction : () -> Unit {
        override fun invoke() {}
    }
}
