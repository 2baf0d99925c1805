/*
 * Renders the placeholder image sample screen as a navigation destination, using the modifier
 * given when it is constructed.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.foundation.placeholderimage.PlaceholderImageSample

class PlaceholderImageDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * The animation scope and the back-stack entry are not passed on to the screen.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PlaceholderImageSample.PlaceholderImageScreen(modifier)
    }
}
