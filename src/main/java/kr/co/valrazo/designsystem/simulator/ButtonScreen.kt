/*
 * Exposes the button showcase as a screen: renderScreen runs inside an AnimatedVisibilityScope and
 * draws ButtonComponent with the modifier supplied at construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.button.ButtonComponent

class ButtonScreen(
    private val modifier: Modifier
) {
    @Composable
    fun AnimatedVisibilityScope.renderScreen(
        backStackEntry: NavBackStackEntry
    ) {
        ButtonComponent(modifier = modifier)
    }
}
