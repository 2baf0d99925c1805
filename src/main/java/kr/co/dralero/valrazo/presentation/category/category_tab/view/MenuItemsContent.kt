/*
 * Draws one row of the menu list from its index. The row is marked selected when the index equals
 * menuSelectedIndex, and a tap on it runs a MenuClickAction. The constructor holds every
 * dependency the click needs, so each row only supplies its index. The shared scroll callbacks and
 * the lock and release pair go to each action unchanged.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import menu.Menu
import zp.ViewIntent

class MenuItemsContent(
    private val menus: List<Menu>,
    private val menuSelectedIndex: MutableIntState,
    private val dispatchViewIntent: (ViewIntent) -> Unit,
    private val vibrate: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val scrollExceptionHandler: CoroutineExceptionHandler,
    private val lockScrollEvent: () -> Unit,
    private val subMenuScrollTo: suspend (Int) -> Unit,
    private val menuScrollTo: suspend (Int, Boolean) -> Unit,
    private val releaseScrollEvent: () -> Unit,
) {
    /**
     * menuSelectedIndex.value is read during composition, so a change to that state recomposes the
     * rows and moves the highlight. The LazyItemScope argument is not used.
     */
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int,
    ) {
        // The index must be inside menus, or this lookup throws.
        val menu = menus[index]
        Menu(
            menu = menu,
            selected = index == menuSelectedIndex.value,
            modifier = Modifier.clickable(
                onClick = MenuClickAction(
                    dispatchViewIntent,
                    menu,
                    vibrate,
                    coroutineScope,
                    scrollExceptionHandler,
                    lockScrollEvent,
                    subMenuScrollTo,
                    menuScrollTo,
                    index,
                    releaseScrollEvent,
                ),
            ),
        )
    }
}
