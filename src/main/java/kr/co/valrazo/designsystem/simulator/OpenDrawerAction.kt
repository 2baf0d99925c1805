/*
 * Opens a scaffold's navigation drawer from a plain, non-suspending callback.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerAction(private val scope: CoroutineScope, private val scaffoldState: ScaffoldState) : () -> Unit {
    override fun invoke() {
        // drawerState.open() suspends while the drawer animates, so it has to run in a coroutine
        // launched on the supplied scope.
        scope.launch {
            scaffoldState.drawerState.open()
        }
    }
}
