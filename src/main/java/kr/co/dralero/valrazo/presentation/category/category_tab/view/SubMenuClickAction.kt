/*
 * Binds one SubMenu to a click callback, so the resulting no-argument action reports that sub-menu
 * when it runs.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import menu.SubMenu

class SubMenuClickAction(
    private val onItemClick: (SubMenu) -> Unit,
    private val subMenu: SubMenu,
) : () -> Unit {

    override fun invoke() {
        onItemClick(subMenu)
    }
}
