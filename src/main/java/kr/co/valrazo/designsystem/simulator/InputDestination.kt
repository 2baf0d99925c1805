package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope as d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController as r_2
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.input.InputSample

/**
 * Unlike the other destinations, this one also holds the r_2 and the activity so the input screen
 * can call back out.
 */
class InputDestination(
    private val modifier: Modifier,
    private val navController: r_2,
    private val activity: DesignSystemSimulatorActivity,
) : BeautyEditorProductClickListener {

    @Composable
    override fun invoke(scope: d_2, backStackEntry: NavBackStackEntry) {
        // Each invoke builds fresh action objects, which carry nothing beyond the captured r_2 and
        // activity.
        InputSample.InputScreen(
            modifier = modifier,
            onBackClick = PopBackStackAction(navController),
            doOnToast = ShowToastAction(activity),
        )
    }
}
