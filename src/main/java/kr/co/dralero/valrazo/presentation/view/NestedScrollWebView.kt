/*
 * A WebView that joins nested scrolling as a child and hands its intercept, touch and over-scroll
 * callbacks to a replaceable ScrollPolicy, passing itself in. The policy works through the
 * internal drag fields and the public helpers here: velocity tracker setup and release, endDrag,
 * dispatchFling, and the super* methods that reach WebView's own touch handling past the
 * overrides. A fling is offered to the nested parent first. It scrolls this view only when the
 * parent declines and the view can still move in that direction.
 */
package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

abstract class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr), NestedScrollingChild3 {

    companion object

    /**
     * Null until initVelocityTracker or resetVelocityTracker obtains one, and null again after
     * recycleVelocityTracker.
     */
    internal var velocityTracker: VelocityTracker? = null
    var isBeingDragged: Boolean = false
        internal set
    internal var lastMotionX: Int = 0
    /**
     * -1 matches MotionEvent.INVALID_POINTER_ID, meaning no pointer is being tracked.
     */
    internal var activePointerId: Int = -1
    internal val touchSlop: Int
    internal val minimumVelocity: Int
    internal val maximumVelocity: Int

    /**
     * Two-element x/y arrays sized for the out-parameters of the nested pre-scroll and scroll
     * dispatch calls.
     */
    internal val scrollOffset = IntArray(2)
    internal val scrollConsumed = IntArray(2)
    internal var lastMotionY: Int = 0
    internal var nestedYOffset: Int = 0


    internal var lastOverScrollX: Int = 0
    internal var lastOverScrollY: Int = 0
    var isInnerHorizontalScrolled: Boolean = false
        internal set

    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    var scrollPolicy: ScrollPolicy = DefaultScrollPolicy()

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled()
    }

    /**
     * scrollRange - height is the largest scrollY, which dispatchFling uses as the bottom bound.
     */
    val scrollRange: Int
        get() = computeVerticalScrollRange()


    /**
     * Must stay below nestedScrollingHelper, because Kotlin runs initializers in order and
     * assigning isNestedScrollingEnabled calls the override that uses the helper.
     */
    init {
        overScrollMode = WebView.OVER_SCROLL_NEVER
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minimumVelocity = configuration.scaledMinimumFlingVelocity
        maximumVelocity = configuration.scaledMaximumFlingVelocity
        isNestedScrollingEnabled = true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    /**
     * postInvalidateOnAnimation requests a redraw on the next frame so the fling is drawn.
     */
    private fun flingAndInvalidate(velocityY: Int) {
        flingScroll(0, velocityY)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        scrollPolicy.handleOverScrolled(
            view = this,
            scrollX = scrollX,
            scrollY = scrollY,
            clampedX = clampedX,
            clampedY = clampedY
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollPolicy.handleInterceptTouchEvent(
            view = this,
            event = ev
        )
    }

    /**
     * Lets the policy fall back to WebView's interception, because calling onInterceptTouchEvent
     * would loop back into the policy.
     */
    fun superOnInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollPolicy.handleTouchEvent(
            view = this,
            event = ev
        )
    }

    fun superOnTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(ev)
    }

    /**
     * Ends a gesture by clearing the drag flag, freeing the velocity tracker and ending only the
     * touch-type nested scroll.
     */
    fun endDrag() {
        isBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll(0)
    }

    fun dispatchFling(velocityY: Int) {
        var dispatch = false
        // True when the view can still move the fling's way. With range 3000 and height 1000:
        // scrollY 0 with velocity 800 gives true, scrollY 2000 with velocity 800 gives false, and
        // scrollY 0 with velocity -500 gives false.
        if ((scrollY > 0 || velocityY > 0) && (scrollY < scrollRange - height || velocityY < 0)) {
            dispatch = true
        }

        // If the parent consumes the pre-fling, handling stops here. Otherwise the parent is told
        // whether this view will fling, and the view flings only in that case.
        if (!dispatchNestedPreFling(0f, velocityY.toFloat())) {
            dispatchNestedFling(0f, velocityY.toFloat(), dispatch)

            if (dispatch) {
                flingAndInvalidate(velocityY)
            }
        }
    }

    /**
     * Starts a fresh sample set by clearing any existing tracker, whereas initVelocityTracker
     * keeps existing samples.
     */
    fun resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        } else {
            velocityTracker?.clear()
        }
    }

    /**
     * Set to null after recycle so that a later init or reset obtains a new tracker instead of
     * touching a recycled one.
     */
    fun recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
    }

    fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    override fun getNestedScrollAxes(): Int {
        return 0
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * The untyped overloads pass type 0, the touch type.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }
}
