/*
 * Draws the list screen that the given simulator activity provides, handing it the stored
 * modifier.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener

class ListScreenDestination(
    private val activity: DesignSystemSimulatorActivity,
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * The content comes from the held activity instance, not from the navigation arguments.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        activity.ListScreen(modifier)
    }
}
