package kr.co.dralero.valrazo.presentation.category.category_tab.view

import menu.SubMenu

/**
 * 안전한 빈 클릭 이벤트 전달을 위한 Object
 */
object EmptySubMenuAction : (SubMenu) -> Unit {

    private fun ignoreSubMenu(subMenu: SubMenu) = Unit

    /**
     * Ignores the sub-menu, so it fits any (SubMenu) -> Unit click parameter without handling the
     * click.
     */
    override fun invoke(subMenu: SubMenu) = ignoreSubMenu(subMenu)

}
