/*
 * Handles a drawer item selection: it navigates to the item's route and then starts a coroutine on
 * the given scope to close the drawer.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateOnItemClick(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) {
    fun onItemClick(item: SimulatorItem) {
        navController.navigate(item.route())
        // Closing the drawer suspends, so it is launched rather than called directly; navigation
        // has already been requested and does not wait for the drawer.
        scope.launch {
            CloseDrawerSuspendLambda(scaffoldState)
        }
    }
}
