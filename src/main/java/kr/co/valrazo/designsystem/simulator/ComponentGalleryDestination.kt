/*
 * Renders the component gallery sample screen as a navigation destination, passing along the
 * modifier supplied at construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.ComponentGallerySample

class ComponentGalleryDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Nothing from the back-stack entry or the animation scope is forwarded, so the navigation
     * arguments have no say in the gallery screen.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ComponentGallerySample.ComponentGalleryScreen(modifier)
    }
}
