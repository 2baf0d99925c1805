package kr.co.dralero.valrazo.presentation.category.category_tab.view

import menu.Menu

/** Builds a list item key from the menu key and its position. */
class MenuKeyProvider(private val menus: List<Menu>) : (Int) -> String {
    override fun invoke(index: Int): String {
        // The index suffix keeps keys distinct when menus share a key, so key "a" at positions 0
        // and 3 gives "a_0" and "a_3".
        return menus[index].name + "_$index"
    }
}
