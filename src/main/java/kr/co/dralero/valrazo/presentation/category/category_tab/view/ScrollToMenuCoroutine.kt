package kr.co.dralero.valrazo.presentation.category.category_tab.view

/** Scrolls the menu and sub-menu lists back to the first item while scroll events are locked. */
class ScrollToMenuCoroutine(
    private val lockScrollEvent: () -> Unit,
    private val menuScrollTo: suspend (Int, Boolean) -> Unit,
    private val subMenuScrollTo: suspend (Int) -> Unit,
    private val releaseScrollEvent: () -> Unit,
) {
    suspend fun run() {
        lockScrollEvent()
        // The menu list is reset before the sub-menu list, and each scroll completes before the
        // next starts.
        menuScrollTo(0, false)
        subMenuScrollTo(0)
        releaseScrollEvent()
    }
}
