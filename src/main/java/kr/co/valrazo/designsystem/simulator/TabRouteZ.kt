/*
 * Wraps TabDemo as a route body. Calling the instance forwards to Content, which draws the tab
 * demo with the modifier stored when the route object was created.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.tab.TabDemo

class TabRouteZ(private val modifier: Modifier) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        Content(scope, backStackEntry)
    }

    @Composable
    fun Content(scope: AnimatedContentScope,
                backStackEntry: NavBackStackEntry) {
        // The scope and back-stack entry are not passed on; only the stored modifier reaches
        // TabDemo.
        TabDemo(modifier)

    }

}
