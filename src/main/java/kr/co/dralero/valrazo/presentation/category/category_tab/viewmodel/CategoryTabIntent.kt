package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel

import menu.Menu
import menu.SubMenu
import zp.ViewIntent

/** What the category tab asks its view model ([CategoryTabViewModel.emit]) to do. */
sealed interface CategoryTabIntent : ViewIntent

/** Load the menus (on the first show, and from the retry button). */
data object FetchCategories : CategoryTabIntent

/** The user tapped [menu] in the menu column. */
data class MenuSelectIntent(val menu: Menu) : CategoryTabIntent

/** The screen selected [menu] by itself, as the sub menu list scrolled into its section. */
data class MenuClickIntent(val menu: Menu) : CategoryTabIntent

/** The user tapped [subMenu]. */
data class SubMenuClickIntent(val subMenu: SubMenu) : CategoryTabIntent

/** The tab was tapped again while shown: both lists go back to their start. */
data object ScrollToTop : CategoryTabIntent
