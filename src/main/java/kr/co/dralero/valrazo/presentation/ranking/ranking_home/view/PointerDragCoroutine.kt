package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.gestures.k_2
import androidx.compose.ui.input.pointer.g0_2

class PointerDragCoroutine {
    /**
     * Sends every drag to NoopDragHandler, so all changes and deltas are dropped.
     */
    suspend fun collectDrag(pointerScope: g0_2) {
        k_2.j(
            pointerScope,
            onDrag = NoopDragHandler,
        )
    }
}
