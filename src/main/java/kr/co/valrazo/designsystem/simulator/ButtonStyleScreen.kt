/*
 * Exposes the button-style showcase as a screen: renderScreen runs inside an
 * AnimatedVisibilityScope and draws ButtonStyleComponent with the modifier supplied at
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kr.co.valrazo.designsystem.simulator.component.button.ButtonStyleComponent

class ButtonStyleScreen(
    private val modifier: Modifier
) {
    @Composable
    fun AnimatedVisibilityScope.renderScreen(
        backStackEntry: NavBackStackEntry
    ) {
        ButtonStyleComponent(modifier = modifier)
    }
}
