package kr.co.dralero.valrazo.presentation.common.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that can fade one of its horizontal edges only (the left fade can be turned off). */
class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private var disableLeftFadingEdge = false

    fun setDisableLeftFadingEdge(disable: Boolean) {
        disableLeftFadingEdge = disable
        invalidate()
    }

    override fun getLeftFadingEdgeStrength(): Float = if (disableLeftFadingEdge) 0f else super.getLeftFadingEdgeStrength()
}
