/*
 * Binds the activity's NavigationGraph to a single NavHostController, so the scaffold's content
 * slot can render the current destination.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

class NavHostContent(
    private val activity: DesignSystemSimulatorActivity,
    private val navController: NavHostController
) {
    @Composable
    fun renderNavHost(
        contentPadding: PaddingValues
    ) {
        // The padding comes from the Scaffold's content lambda, so destinations are inset from the
        // top bar instead of being drawn under it.
        activity.NavigationGraph(
            navController = navController,
            modifier = Modifier.padding(contentPadding)
        )
    }
}
