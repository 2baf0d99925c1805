package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.checkbox.CheckBoxScreen

/**
 * Shows the check-box screen with the held modifier; the invoke arguments are unused.
 */
class CheckboxDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CheckBoxScreen(modifier)
    }
}
