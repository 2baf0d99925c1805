/*
 * Forwards a shortcut tap, with the tapped item and its position, to HomeFragment's click handler
 * for this fragment.
 */
package kr.co.dralero.valrazo.presentation.home.view

import shortcut.ShortcutItem

class ShortcutClickListener(
    private val fragment: HomeFragment,
) : (ShortcutItem, Int) -> Unit {
    override fun invoke(shortcut: ShortcutItem, position: Int) {
        HomeFragment.handleShortcutClick(fragment, shortcut, position)
    }
}
