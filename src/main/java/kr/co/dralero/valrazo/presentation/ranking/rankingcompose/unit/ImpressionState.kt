package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.Flow

/**
 * Decides when an element counts as seen: told its bounds as they change, it sends the element's
 * key on [visibilityFlow] once the element has been seen long enough.
 */
interface ImpressionState {
    val visibilityFlow: Flow<Any>

    fun onBoundsChanged(key: Any, currentBounds: IntSize, viewBound: Rect, parentBound: Rect)

    fun dispose(key: Any)
}
