/*
 * Renders the button variant sample screen as a navigation destination, with the modifier fixed
 * when the destination is built.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.button.ButtonVariantSample

class ButtonVariantDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Neither the scope nor the back-stack entry reaches the screen, so the navigation arguments
     * cannot vary it.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ButtonVariantSample.ButtonVariantScreen(modifier)
    }
}
