/*
 * Renders the component sample screen as a navigation destination using the modifier held from
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.ComponentSample

class ComponentDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Only the stored modifier is forwarded, so the navigation arguments do not affect what is
     * drawn.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ComponentSample.ComponentScreen(modifier)
    }
}
