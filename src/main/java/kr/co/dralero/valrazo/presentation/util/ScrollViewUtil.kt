package kr.co.dralero.valrazo.presentation.util

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [scrollView] smoothly so that [view], one of its descendants, starts [topOffset] pixels
 * below the top of the visible area.
 */
fun scrollToView(scrollView: NestedScrollView, view: View, topOffset: Int = 0) {
    val bounds = Rect()
    view.getDrawingRect(bounds)
    scrollView.offsetDescendantRectToMyCoords(view, bounds)
    scrollView.smoothScrollTo(0, (bounds.top - topOffset).coerceAtLeast(0))
}

/** Scrolls this list smoothly until the item at [position] is in view; a position outside the list does nothing. */
fun RecyclerView.scrollToItem(position: Int) {
    val count = adapter?.itemCount ?: return
    if (position in 0 until count) smoothScrollToPosition(position)
}
