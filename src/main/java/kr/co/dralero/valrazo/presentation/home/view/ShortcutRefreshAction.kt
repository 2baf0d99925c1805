/*
 * A callback that asks HomeFragment to reload the shortcuts for the captured fragment.
 */
package kr.co.dralero.valrazo.presentation.home.view

class ShortcutRefreshAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        HomeFragment.refreshShortcuts(fragment)
    }
}
