/*
 * Draws the main screen that the given simulator activity provides, handing it the stored
 * modifier.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener

class MainScreenDestination(
    private val activity: DesignSystemSimulatorActivity,
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * The content comes from the held activity instance, and the scope and back-stack entry are
     * not consulted.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        activity.MainScreen(modifier)
    }
}
