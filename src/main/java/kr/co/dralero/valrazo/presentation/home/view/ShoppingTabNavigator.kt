/*
 * Switches the main activity to the shopping tab by passing that tab's position to selectMainTab.
 */
package kr.co.dralero.valrazo.presentation.home.view

import kr.co.dralero.valrazo.presentation.main.model.MainTab

class ShoppingTabNavigator(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        HomeFragment.getMainActivity(fragment).selectMainTab(MainTab.SHOPPING.position)
    }
}
