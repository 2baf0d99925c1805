/*
 * Vertical-drag callback that ignores each pointer change and delta; PointerDragCoroutine passes
 * it as onVerticalDrag.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.ui.input.pointer.PointerInputChange

object NoopDragHandler : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        pointerChange: PointerInputChange,
        delta: Float,
    ) = Unit
}
