/*
 * Suspends in detectVerticalDragGestures on the given pointer scope, with NoopDragHandler, so
 * detected vertical drags trigger no action.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerDragCoroutine {
    suspend fun collectDrag(pointerScope: PointerInputScope) {
        pointerScope.detectVerticalDragGestures(
            onVerticalDrag = NoopDragHandler,
        )
    }
}
