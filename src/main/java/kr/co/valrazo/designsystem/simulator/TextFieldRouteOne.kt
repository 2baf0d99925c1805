/*
 * Wraps TextFieldDemoA as a callable route. invoke delegates directly to Content, and Content
 * draws the demo using the modifier fixed when this object was built.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.textfield.TextFieldDemoA

class TextFieldRouteOne(private val modifier: Modifier) {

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
        // Whatever modifier was passed to the constructor is applied here on every composition.
        TextFieldDemoA(modifier)

    }

}
