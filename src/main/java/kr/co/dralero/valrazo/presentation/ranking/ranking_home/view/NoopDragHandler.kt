package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.ui.input.pointer.y_2

/**
 * Ignores both the pointer change and the delta on every call.
 */
object NoopDragHandler : (y_2, Float) -> Unit {
    override fun invoke(
        pointerChange: y_2,
        delta: Float,
    ) = Unit
}
