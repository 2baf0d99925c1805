package kr.co.dralero.valrazo.presentation.main.view

/**
 * A bottom-bar tab's fragment. MainActivity calls refresh when the user taps the tab that is
 * already shown; by default that scrolls the tab back to its top.
 */
interface HomeTab {
    fun scrollToTop() {}

    fun refresh() {
        scrollToTop()
    }
}
