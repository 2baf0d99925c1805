/*
 * Renders the shadow sample screen as a navigation destination with the modifier fixed at
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.shadow.ShadowSample

class ShadowDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Only the modifier reaches the screen, and the scope and back-stack entry are left untouched.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ShadowSample.ShadowScreen(modifier)
    }
}
