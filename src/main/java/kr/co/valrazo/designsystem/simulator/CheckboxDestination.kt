package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.checkbox.CheckboxSample

/**
 * Shows CheckboxSample's screen with the held modifier; the invoke arguments are unused.
 */
class CheckboxDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    @Composable
    override fun invoke(scope: d_2, backStackEntry: NavBackStackEntry) {
        CheckboxSample.CheckboxScreen(modifier)
    }
}
