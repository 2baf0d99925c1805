/*
 * Draws one dot for each adapter page of an attached ViewPager, all sized from a single radius,
 * and follows the selected page through a page-change listener that redraws the view. Until
 * setViewPager is called, or while the pager's adapter is null or empty, the dots add no width and
 * onDraw returns early. The colour and stroke setters only repaint, while changing the radius or
 * the pager triggers a new measure.
 */
package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots, one a page of a [ViewPager], the current page's dot in the selected colour. */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * The default is 3dp converted to pixels, but setRadius takes raw pixels, not dp.
     */
    private var radius = 3f * resources.displayMetrics.density
    private var viewPager: ViewPager? = null
    private var current = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    fun setRadius(radius: Int) {
        this.radius = radius.toFloat()
        requestLayout()
    }

    fun setPageColor(color: Int) {
        pagePaint.color = color
        invalidate()
    }

    fun setSelectedColor(color: Int) {
        selectedPaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
        invalidate()
    }

    fun setViewPager(pager: ViewPager) {
        // Detaches from the previous pager so that pager no longer moves this indicator.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        // The listener reports only later changes, so the current page is copied here.
        current = pager.currentItem
        pager.addOnPageChangeListener(pageListener)
        requestLayout()
    }

    private fun pageCount() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        // Count dots of 2r each, plus count-1 gaps of r: 3 pages at r=6 give 36+12=48 px plus
        // padding.
        val width = paddingLeft + paddingRight + (if (count > 0) (count * 2 * radius + (count - 1) * radius).toInt() else 0)
        val height = paddingTop + paddingBottom + (2 * radius).toInt() + 1
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        // Dots are 3 radii apart, centred in the view.
        val total = count * 2 * radius + (count - 1) * radius
        // The first centre is shifted so the row sits in the middle: with width 100 and total 48,
        // cx starts at 26+6=32.
        var cx = (width - total) / 2 + radius
        val cy = height / 2f
        for (page in 0 until count) {
            canvas.drawCircle(cx, cy, radius, if (page == current) selectedPaint else pagePaint)
            // The outline is drawn only when a positive stroke width is set, and it goes over both
            // plain and selected dots.
            if (strokePaint.strokeWidth > 0f) canvas.drawCircle(cx, cy, radius, strokePaint)
            cx += 3 * radius
        }
    }
}
