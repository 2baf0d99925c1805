/*
 * A size callback that converts each received IntSize height from pixels to dp with the held
 * Density and writes it into the shared MutableState.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

private class CtaHeightUpdater(
    private val density: Density,
    private val ctaHeightDp: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        updateCtaHeight(size)
    }

    // Stores the measured pixel height converted to dp.
    private fun updateCtaHeight(value: IntSize) {
        // Width is ignored; only the height is stored.
        ctaHeightDp.value = with(density) { value.height.toDp() }
    }
}
