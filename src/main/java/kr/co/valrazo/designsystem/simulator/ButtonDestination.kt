/*
 * Renders the button sample screen as a navigation destination, using the modifier given at
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.button.ButtonSample

class ButtonDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * The scope and back-stack entry are not read, so the navigation arguments cannot change what
     * this destination draws.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ButtonSample.ButtonScreen(modifier)
    }
}
