/*
 * Renders the paging indicator screen as a navigation destination with the modifier supplied at
 * construction.
 */
package kr.co.valrazo.designsystem.simulator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import kg.BeautyEditorProductClickListener
import kr.co.valrazo.designsystem.simulator.component.indicator.PagingIndicatorScreen

class PagingIndicatorDestination(
    private val modifier: Modifier,
) : BeautyEditorProductClickListener {

    /**
     * Each invoke forwards only that modifier, so the navigation arguments never reach the
     * indicator screen.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PagingIndicatorScreen(modifier)
    }
}
