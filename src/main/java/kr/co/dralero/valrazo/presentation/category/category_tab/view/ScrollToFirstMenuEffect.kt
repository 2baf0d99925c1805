/*
 * Selects the first menu and scrolls to index 0 while scroll events are locked, releasing the lock
 * only after the suspending scroll returns; with an empty list it still scrolls but dispatches
 * nothing.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuClickIntent
import menu.Menu
import zp.ViewIntent

suspend fun ScrollToFirstMenuEffect(
    lockScrollEvent: () -> Unit,
    menus: List<Menu>,
    menuScrollTo: suspend (index: Int, isFromLeft: Boolean) -> Unit,
    releaseScrollEvent: () -> Unit,
    dispatchViewIntent: (ViewIntent) -> Unit
) {
    lockScrollEvent()
    menus.getOrNull(0)?.let { firstMenu ->
        dispatchViewIntent(MenuClickIntent(firstMenu))
    }
    menuScrollTo(0, false)
    releaseScrollEvent()
}
