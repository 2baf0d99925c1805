package kr.co.dralero.valrazo.presentation.common.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around and between a list's items: [spacingRect] is the space at the list's edges (the
 * first item gets its start, the last its end, every item the two sides across the list) and
 * [pxSpacing] the gap between two items. The list's direction is the layout manager's unless
 * [isVerticalSpacing] says it.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    private val spacingRect: Rect,
    private val pxSpacing: Int = 0,
    private val isVerticalSpacing: Boolean? = null,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val first = position == 0
        val last = position == count - 1
        val vertical = isVerticalSpacing
            ?: ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL)
        if (vertical) {
            outRect.set(spacingRect.left, if (first) spacingRect.top else pxSpacing, spacingRect.right, if (last) spacingRect.bottom else 0)
        } else {
            outRect.set(if (first) spacingRect.left else pxSpacing, spacingRect.top, if (last) spacingRect.right else 0, spacingRect.bottom)
        }
    }
}
