/*
 * Builds the rows of a lazy sub-menu list. Each SubMenu becomes one item whose look and
 * interaction depend on its concrete type, and one trailing spacer follows. Clicks on child,
 * single and grid entries each become a SubMenuClickIntent sent through dispatchViewIntent. Child
 * and expandable rows also get subMenuModifier, which receives the shared scroll state, selected
 * menu index, scroll-event flag and scroll lambda. An instance can be passed wherever a
 * LazyListScope content lambda is expected.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.SubMenuClickIntent
import menu.ChildMenu
import menu.DividerMenu
import menu.ExpandableMenu
import menu.Menu
import menu.SingleMenu
import menu.SubMenu

/**
 * Keeps references to its inputs only; the two mutable states are read while items compose, not at
 * construction, so each composition sees their current values.
 */
class MenuLazyColumnContent(
    private val subMenus: List<SubMenu>,
    private val subMenuScrollState: LazyListState,
    private val menus: List<Menu>,
    private val dispatchViewIntent: (BaseViewIntent) -> Unit,
    private val vibrate: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val menuScrollTo: suspend (index: Int, isFromLeft: Boolean) -> Unit,
    private val scrollEventEnabled: MutableState<Boolean>,
    private val menuSelectedIndex: MutableIntState,
    private val constraints: Constraints,
    private val maxSize: IntSize,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys join the sub-menu id with its position, so two entries sharing id 7 at positions 0
        // and 3 get the distinct keys 7_0 and 7_3; moving an entry changes its key.
        scope.items(
            count = subMenus.size,
            key = { index -> "${subMenus[index].id}_$index" }
        ) { index ->
            val subMenu = subMenus[index]
            when (subMenu) {
                is ChildMenu -> {
                    // Child rows take both the click handler and subMenuModifier; reading
                    // scrollEventEnabled.value and menuSelectedIndex.intValue here makes the item
                    // recompose when either state changes.
                    val modifier = Modifier
                        .clickable {
                            dispatchViewIntent(
                                SubMenuClickIntent(
                                    subMenu = subMenu
                                )
                            )
                        }
                        .subMenuModifier(
                            isScrollEventEnabled = scrollEventEnabled.value,
                            subMenuScrollState = subMenuScrollState,
                            menuSelectedIndex = menuSelectedIndex.intValue,
                            menuId = subMenu.menuId,
                            subMenuIndex = index,
                            menus = menus,
                            dispatchViewIntent = dispatchViewIntent,
                            vibrate = vibrate,
                            coroutineScope = coroutineScope,
                            menuScrollTo = menuScrollTo
                        )

                    headerSubMenuEntry(subMenu, modifier)
                }

                is SingleMenu -> plainTextSubMenuEntry(
                    subMenu = subMenu,
                    modifier = Modifier.clickable {
                        dispatchViewIntent(
                            SubMenuClickIntent(
                                subMenu = subMenu
                            )
                        )
                    }
                )

                is DividerMenu -> dividerSubMenuEntry()

                is ExpandableMenu -> {
                    val menu = subMenu as ExpandableMenu
                    val specialInfo = menu.specialInfo
                    // Expandable rows get subMenuModifier but no row-level click; their clicks
                    // come from the grid cells through onSubMenuClick.
                    val modifier = Modifier.subMenuModifier(
                        isScrollEventEnabled = scrollEventEnabled.value,
                        subMenuScrollState = subMenuScrollState,
                        menuSelectedIndex = menuSelectedIndex.intValue,
                        menuId = menu.menuId,
                        subMenuIndex = index,
                        menus = menus,
                        dispatchViewIntent = dispatchViewIntent,
                        vibrate = vibrate,
                        coroutineScope = coroutineScope,
                        menuScrollTo = menuScrollTo
                    )

                    // Remembered with dispatchViewIntent as the key, so the same lambda instance
                    // is reused across recompositions until the dispatcher changes.
                    val onSubMenuClick: (SubMenu) -> Unit = remember(dispatchViewIntent) {
                        {
                            dispatchViewIntent(SubMenuClickIntent(subMenu = it))
                        }
                    }

                    gridSubMenuEntry(specialInfo, modifier, onSubMenuClick)
                }
            }
        }

        scope.item {
            val density = LocalDensity.current
            // The height is constraints.maxWidth minus maxSize.width in pixels, clamped at zero
            // and converted with the current density. For example, 1080 minus 900 gives 180 px,
            // which is 60 dp at density 3; a negative difference gives no space.
            Spacer(
                modifier = Modifier.height(
                    with(density) { (constraints.maxWidth - maxSize.width).coerceAtLeast(0).toDp() }
                )
            )
        }
    }
}
