package kr.co.dralero.valrazo.presentation.common.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A horizontal scroll view whose left fading edge can be turned off, as FadingEdgeRecyclerView's. */
class FadingEdgeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private var disableLeftFadingEdge = false

    fun setDisableLeftFadingEdge(disable: Boolean) {
        disableLeftFadingEdge = disable
        invalidate()
    }

    override fun getLeftFadingEdgeStrength(): Float = if (disableLeftFadingEdge) 0f else super.getLeftFadingEdgeStrength()
}
