/*
 * Sends the shortcut area's layout coordinates to the home view model under the fixed key
 * "home_shortcut" each time layout is reported.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.ui.layout.LayoutCoordinates

class ShortcutLayoutListener(
    private val fragment: HomeFragment,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        HomeFragment.getHomeViewModelOf(fragment).trackLayout("home_shortcut", layoutCoordinates)
    }
}
