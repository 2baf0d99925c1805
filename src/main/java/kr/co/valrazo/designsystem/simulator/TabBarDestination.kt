/*
 * Renders the tab bar sample screen as a navigation destination with the modifier passed in at
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.tabbar.TabBarSample

class TabBarDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Only the stored modifier is handed over, and the scope and back-stack entry play no part.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TabBarSample.TabBarScreen(modifier)
    }
}
