package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.input.InputSample

/**
 * Unlike the other destinations, this one also holds the NavController and the activity so the input screen
 * can call back out.
 */
class InputDestination(
    private val modifier: Modifier,
    private val navController: NavController,
    private val activity: DesignSystemSimulatorActivity,
) : BeautyEditorProductClickListener {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each invoke builds fresh action objects, which carry nothing beyond the captured NavController and
        // activity.
        InputSample.InputScreen(
            modifier = modifier,
            onBackClick = PopBackStackAction(navController),
            doOnToast = ShowToastAction(activity),
        )
    }
}
