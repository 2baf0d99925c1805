/*
 * Stores a measured pixel height in shared state after converting it to Dp with the given density.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class CtaHeightMeasureLambda(
    private val density: Density,
    private val ctaHeight: MutableState<Dp>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // At density 2.0, a height of 96 px becomes 48.dp.
        ctaHeight.value = with(density) { size.height.toDp() }
    }
}
