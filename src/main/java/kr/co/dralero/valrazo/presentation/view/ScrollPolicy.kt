/*
 * Sets how NestedScrollWebView hands its touch and overscroll callbacks to a policy, with a
 * default that runs vertical drags through the nested-scrolling protocol. DefaultScrollPolicy
 * keeps no state of its own: the last motion points, active pointer, drag flag, velocity tracker,
 * nested offsets and consumed arrays all live on the view. The intercept path and the touch path
 * both begin a gesture on ACTION_DOWN by recording the pointer and starting a vertical touch-type
 * nested scroll, and both end it on up or cancel through endDrag.
 */
package kr.co.dralero.valrazo.presentation.view

import android.view.MotionEvent
import androidx.core.view.ViewCompat
import kotlin.math.abs

/** How a [NestedScrollWebView] handles touches and overscroll, sharing the scroll with its nested-scrolling parent. */
interface ScrollPolicy {
    fun handleInterceptTouchEvent(view: NestedScrollWebView, event: MotionEvent): Boolean

    fun handleTouchEvent(view: NestedScrollWebView, event: MotionEvent): Boolean

    fun handleOverScrolled(view: NestedScrollWebView, scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
}

/**
 * Vertical drags are offered to the nested-scrolling parent first (pre-scroll), then scroll the
 * page, and what the page cannot take goes back to the parent; a release faster than the minimum
 * fling velocity flings. Horizontal drags stay with the page.
 */
class DefaultScrollPolicy : ScrollPolicy {

    override fun handleInterceptTouchEvent(view: NestedScrollWebView, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startGesture(view, event)
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(view.activePointerId)
                if (index >= 0 && !view.isBeingDragged) {
                    val y = event.getY(index).toInt()
                    val x = event.getX(index).toInt()
                    // A drag is claimed only when vertical travel passes the touch slop and beats
                    // horizontal travel; for example dy=20 and dx=5 with a slop of 8 claims it.
                    if (abs(y - view.lastMotionY) > view.touchSlop && abs(y - view.lastMotionY) > abs(x - view.lastMotionX)) {
                        view.isBeingDragged = true
                        view.lastMotionY = y
                        view.initVelocityTracker()
                        view.velocityTracker?.addMovement(event)
                        // Once the drag is claimed, this keeps ancestors from taking the rest of
                        // the gesture.
                        view.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.endDrag()
        }
        // Returning true after a drag starts sends the following events to handleTouchEvent
        // instead of to the children.
        return view.superOnInterceptTouchEvent(event) || view.isBeingDragged
    }

    override fun handleTouchEvent(view: NestedScrollWebView, event: MotionEvent): Boolean {
        // The copy is shifted by the accumulated nested offset so the velocity tracker sees
        // positions as if the parent had not moved this view, while the WebView still gets the
        // original event.
        val tracked = MotionEvent.obtain(event)
        // The offset resets at the start of each gesture, before the copy is shifted.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) view.nestedYOffset = 0
        tracked.offsetLocation(0f, view.nestedYOffset.toFloat())
        view.initVelocityTracker()
        var handled = true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startGesture(view, event)
                handled = view.superOnTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> handled = drag(view, event)
            MotionEvent.ACTION_UP -> {
                view.velocityTracker?.let { tracker ->
                    tracker.addMovement(tracked)
                    tracker.computeCurrentVelocity(1000, view.maximumVelocity.toFloat())
                    val velocityY = tracker.getYVelocity(view.activePointerId).toInt()
                    // The velocity is negated so a finger moving up, which has negative velocity,
                    // flings toward larger scrollY.
                    if (abs(velocityY) > view.minimumVelocity) view.dispatchFling(-velocityY)
                }
                handled = view.superOnTouchEvent(event)
                view.activePointerId = INVALID_POINTER
                view.endDrag()
            }
            MotionEvent.ACTION_CANCEL -> {
                handled = view.superOnTouchEvent(event)
                view.activePointerId = INVALID_POINTER
                view.endDrag()
            }
            else -> handled = view.superOnTouchEvent(event)
        }
        // ACTION_UP already added its copy before the velocity was computed, so it is skipped here
        // to avoid adding it twice.
        if (event.actionMasked != MotionEvent.ACTION_UP) view.velocityTracker?.addMovement(tracked)
        // The copy from obtain is recycled on every path.
        tracked.recycle()
        return handled
    }

    override fun handleOverScrolled(view: NestedScrollWebView, scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Marks only a horizontal scroll the page really made, not one clamped at an edge or one
        // that repeats the last x.
        view.isInnerHorizontalScrolled = !clampedX && scrollX != view.lastOverScrollX
        view.lastOverScrollX = scrollX
        view.lastOverScrollY = scrollY
    }

    private fun startGesture(view: NestedScrollWebView, event: MotionEvent) {
        view.lastMotionX = event.x.toInt()
        view.lastMotionY = event.y.toInt()
        view.activePointerId = event.getPointerId(0)
        view.isBeingDragged = false
        view.resetVelocityTracker()
        view.velocityTracker?.addMovement(event)
        view.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
    }

    private fun drag(view: NestedScrollWebView, event: MotionEvent): Boolean {
        val index = event.findPointerIndex(view.activePointerId)
        // A lost active pointer falls back to the WebView's own handling.
        if (index < 0) return view.superOnTouchEvent(event)
        val y = event.getY(index).toInt()
        var deltaY = view.lastMotionY - y
        // The parent gets the first claim: whatever it consumes is taken off deltaY, and its shift
        // of this view is added to nestedYOffset.
        if (view.dispatchNestedPreScroll(0, deltaY, view.scrollConsumed, view.scrollOffset)) {
            deltaY -= view.scrollConsumed[1]
            view.nestedYOffset += view.scrollOffset[1]
        }
        if (!view.isBeingDragged && abs(deltaY) > view.touchSlop) {
            view.parent?.requestDisallowInterceptTouchEvent(true)
            view.isBeingDragged = true
            // Taking the slop off the delta stops the content from jumping: a deltaY of 20 with a
            // slop of 8 scrolls 12.
            deltaY += if (deltaY > 0) -view.touchSlop else view.touchSlop
        }
        if (!view.isBeingDragged) return view.superOnTouchEvent(event)

        // Adjusting by the view's own movement means the next delta is measured against the
        // shifted view.
        view.lastMotionY = y - view.scrollOffset[1]
        val oldScrollY = view.scrollY
        val range = view.scrollRange - view.height
        // Scrolling is clamped to 0..scrollRange-height, so a page no taller than the view never
        // scrolls.
        val target = (oldScrollY + deltaY).coerceIn(0, maxOf(range, 0))
        view.scrollTo(view.scrollX, target)
        val scrolledDeltaY = view.scrollY - oldScrollY
        // For example, scrollY 100, deltaY 50 and range 120 give a target of 120, scroll 20, and
        // pass the remaining 30 to the parent.
        val unconsumedY = deltaY - scrolledDeltaY
        view.dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, view.scrollOffset)
        view.lastMotionY -= view.scrollOffset[1]
        view.nestedYOffset += view.scrollOffset[1]
        return true
    }

    private companion object {
        const val INVALID_POINTER = -1
    }
}
