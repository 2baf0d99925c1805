/*
 * Assembles the simulator's root layout: a Scaffold with an app bar, a navigation drawer and a
 * navigation host. One NavHostController, one ScaffoldState and one CoroutineScope are remembered
 * here and passed to every part. Because of this, the app bar's OpenDrawerAction, the drawer's
 * item clicks and the content's NavigationGraph all act on the same drawer and the same back
 * stack.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController

@Composable
fun SimulatorContent(
    activity: DesignSystemSimulatorActivity
) {
    // Remembered so that the back stack survives recomposition; a controller created without
    // remember would reset navigation on every recomposition.
    val navController = rememberNavController()

    val scaffoldState = rememberScaffoldState()
    // This scope is tied to this composable's lifetime; the suspend drawer calls made by click
    // handlers are launched on it.
    val scope = rememberCoroutineScope()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AppBar(
                onNavigationIconClick = OpenDrawerAction(
                    scope = scope,
                    scaffoldState = scaffoldState
                )
            )
        },
        drawerContent = {
            ScaffoldBodyContent(
                activity = activity,
                navController = navController,
                scope = scope,
                scaffoldState = scaffoldState
            ).run {
                // run provides the ScaffoldBodyContent receiver that is needed to call its member
                // extension renderScaffoldContent inside the drawer's ColumnScope.
                renderScaffoldContent()
            }
        },
        // Swipe gestures are only enabled while the drawer is open
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
        content = {
            NavHostContent(
                activity = activity,
                navController = navController
            ).renderNavHost(
                contentPadding = it
            )
        }
    )
}
