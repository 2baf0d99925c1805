/*
 * Handles a tap on one top-level menu. It sends a MenuSelectIntent, vibrates, and then launches a
 * coroutine that scrolls the sub-menu and menu lists to that menu. The intent and the vibration
 * run at once on the calling thread, but scrolling runs later in coroutineScope. So the selection
 * is reported before any scroll finishes.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuSelectIntent
import menu.Menu
import zp.ViewIntent

class MenuClickAction(
    private val dispatchViewIntent: (ViewIntent) -> Unit,
    private val menu: Menu,
    private val vibrate: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scrollExceptionHandler: CoroutineExceptionHandler,
    private val lockScrollEvent: () -> Unit,
    private val subMenuScrollTo: suspend (Int) -> Unit,
    private val menuScrollTo: suspend (Int, Boolean) -> Unit,
    private val menuIndex: Int,
    private val releaseScrollEvent: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatchViewIntent(MenuSelectIntent(menu))
        vibrate()
        // Any error the scroll does not catch goes to scrollExceptionHandler, which is added to
        // the launch context. menuIndex is the position that menuScrollTo receives.
        coroutineScope.launch(context = scrollExceptionHandler) {
            SubMenuScrollCoroutine(
                lockScrollEvent,
                subMenuScrollTo,
                menu,
                menuScrollTo,
                menuIndex,
                releaseScrollEvent,
            ).run()
        }
    }
}
