package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Measures [measureContent] without showing it (unbounded in [direction]) and then shows
 * [content], which gets that size and this layout's constraints.
 */
@Composable
fun MeasureLayout(
    modifier: Modifier,
    direction: MeasureDirection,
    measureContent: @Composable () -> Unit,
    content: @Composable (IntSize, Constraints) -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        // Measured only: kept out of the semantics, since it is never placed.
        val measured = subcompose("measure") {
            when (direction) {
                MeasureDirection.Vertical -> Column(Modifier.clearAndSetSemantics {}) { measureContent() }
            }
        }.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
        val size = IntSize(measured.maxOfOrNull { it.width } ?: 0, measured.sumOf { it.height })
        val placeables = subcompose("content") { content(size, constraints) }.map { it.measure(constraints) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
