package kr.co.dralero.valrazo.presentation.category.category_tab.view

import menu.Menu

/** Scrolls to the selected menu's sub-menu section, then to the menu itself, while scroll events are locked. */
class SubMenuScrollCoroutine(
    private val lockScrollEvent: () -> Unit,
    private val subMenuScrollTo: suspend (Int) -> Unit,
    private val menu: Menu,
    private val menuScrollTo: suspend (Int, Boolean) -> Unit,
    private val menuIndex: Int,
    private val releaseScrollEvent: () -> Unit,
) {
    suspend fun run() {
        lockScrollEvent()
        // The sub-menu list finishes scrolling before the menu list moves, and the menu scroll
        // passes true, unlike ScrollToMenuCoroutine.
        subMenuScrollTo(menu.subMenuStartIndex)
        menuScrollTo(menuIndex, true)
        releaseScrollEvent()
    }
}
