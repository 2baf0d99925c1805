/*
 * Layout policy for a single child: it measures the child with the incoming constraints, makes the
 * layout exactly the child's size, and shifts the child by a fraction of the maximum constraints.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

private object SearchLayoutMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val popupWidth = placeable.width
        val popupHeight = placeable.height

        return scope.layout(popupWidth, popupHeight) {
            // Offsets are 6% of max width and 7% of max height, truncated; with max 1000 by 2000
            // the child is placed at (60, 140).
            placeable.place(
                x = (constraints.maxWidth * 0.06).toInt(),
                y = (constraints.maxHeight * 0.07).toInt(),
            )
        }
    }

}
