package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel

import menu.Menu
import menu.SubMenu

/** What the category tab's view model hands back to the fragment once ([CategoryTabViewModel.uiEvent]). */
sealed interface CategoryTabEvent

/** [menu] was selected by a tap. */
data class MenuClickEvent(val menu: Menu) : CategoryTabEvent

/** [menu] was selected by the screen itself, as the sub menus scrolled. */
data class MenuAutoClickEvent(val menu: Menu) : CategoryTabEvent

/** [subMenu] was tapped: its link is to be opened. */
data class SubMenuClickEvent(val subMenu: SubMenu) : CategoryTabEvent
