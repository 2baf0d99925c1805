/*
 * Wraps ComponentDemoI as a navigation route body. Invoking the object goes straight to Content,
 * which renders that demo using the modifier captured when the route was built.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.ComponentDemoI

class ComponentRouteW(private val modifier: Modifier) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // invoke and Content take identical arguments, so either one can serve as the entry point.
        Content(scope, backStackEntry)
    }

    @Composable
    fun Content(scope: AnimatedContentScope,
                backStackEntry: NavBackStackEntry) {
        ComponentDemoI(modifier)

    }


}
