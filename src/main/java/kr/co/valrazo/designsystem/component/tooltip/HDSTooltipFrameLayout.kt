/*
 * A frame layout that passes every touch-down to its registered listeners before normal dispatch,
 * so a listener learns of taps anywhere inside it while the children still receive them.
 */
package kr.co.valrazo.designsystem.component.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** The view layer that tooltips are drawn in; it tells its listeners of every touch it receives. */
class HDSTooltipFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Called only for ACTION_DOWN, with the same event the children then receive.
     */
    fun interface TouchEventListener {
        fun onTouch(event: MotionEvent)
    }

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and remove takes out one copy.
     */
    private val touchEventListeners = mutableListOf<TouchEventListener>()

    fun addTouchEventListener(listener: TouchEventListener) {
        touchEventListeners.add(listener)
    }

    fun removeTouchEventListener(listener: TouchEventListener) {
        touchEventListeners.remove(listener)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The loop runs over a copy, so a listener may add or remove listeners during its
            // call.
            touchEventListeners.toList().forEach { it.onTouch(event) }
        }
        // Listeners cannot consume the event; dispatch always continues to the children.
        return super.dispatchTouchEvent(event)
    }
}
