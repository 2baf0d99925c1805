/*
 * Wraps TextFieldDemoC as a route body. Calling the instance passes its scope and back-stack entry
 * to Content, which shows the demo with the stored modifier.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.textfield.TextFieldDemoC

class TextFieldRouteThree(private val modifier: Modifier) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Delegating keeps the rendering in one function, whichever of the two entry points a
        // caller uses.
        Content(scope, backStackEntry)
    }

    @Composable
    fun Content(scope: AnimatedContentScope,
                backStackEntry: NavBackStackEntry) {
        TextFieldDemoC(modifier)

    }

}
