package kr.co.dralero.valrazo.presentation.event.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gaps of the event list's category row: 16dp at its ends, 8dp between tabs. */
class ItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = ((if (position == 0) 16 else 8) * density).toInt()
        outRect.right = if (position == last) (16 * density).toInt() else 0
    }
}
