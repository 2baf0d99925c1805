/*
 * Copies the bubble's measured size into the state that TooltipOffsetModifier reads during
 * placement.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class TooltipSizeChangeHandler(
    private val contentSize: MutableState<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        contentSize.value = size
    }
}
