/*
 * Runs a Compose content lambda inside an ordinary View that can also act as a nested-scrolling
 * child. The lambda sits in snapshot state that Content() reads, so replacing it recomposes in
 * place. The composition is created in one of two ways: setContent creates it at once when the
 * view is attached, or AbstractComposeView creates it on attach once setContent has raised the
 * flag that shouldCreateCompositionOnAttachedToWindow returns. Every NestedScrollingChild3 call is
 * forwarded to one NestedScrollingChildHelper. Nothing here enables nested scrolling, so the
 * helper dispatches nothing until setNestedScrollingEnabled(true) is called.
 */
package kr.co.dralero.valrazo.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

/**
 * 중첩 스크롤 기반에서 [AbstractComposeView]를 사용하기 위함.
 **/
class NestedComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle), NestedScrollingChild3 {

    /**
     * Holds the current nested-scroll parent separately for the touch and non-touch scroll types,
     * and all the nested-scroll overrides below share it.
     */
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)

    /**
     * Null until setContent runs, and while it is null Content() emits nothing.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)
    /**
     * False until the first setContent, so attaching the view before that builds no empty
     * composition.
     */
    private var shouldCreateComposition = false

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    /**
     * Accessibility services see this class name instead of AbstractComposeView's.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return NestedComposeView::class.java.name
    }

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    /**
     * The flag and the lambda are set before createComposition so that the first composition
     * already reads the lambda. While the view is detached, creation is left to the attach
     * callback.
     */
    fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        this.content.value = content

        if (isAttachedToWindow) {
            createComposition()
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * This older overload passes type 0, the touch type, so it shares parent state with the typed
     * touch calls.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    /**
     * This variant returns nothing and instead adds the parent's share into consumed.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollingHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
        )
    }

    /**
     * Always 0, whatever axes were passed to startNestedScroll.
     */
    override fun getNestedScrollAxes(): Int {
        return 0
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled()
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * Without a type, the helper starts a touch-type nested scroll, and stopNestedScroll() below
     * likewise ends only the touch type.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }
}
