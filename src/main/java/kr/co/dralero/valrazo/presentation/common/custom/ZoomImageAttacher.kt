/*
 * Adds touch feedback and a scale listener on top of i_2 for an ImageView. When one finger lifts
 * during a multi-touch gesture and x() is at most w(), it triggers haptic feedback, and when the
 * last finger lifts it performs a click. After every scale step it tells scaleListener whether x()
 * differs from w(). Every touch event is still passed to i_2, which decides the return value.
 */
package kr.co.dralero.valrazo.presentation.common.custom

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import r7.i_2

class ZoomImageAttacher(imageView: ImageView) : i_2(imageView) {
    var scaleListener:((Boolean) -> Unit)? = null
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {

        when (ev?.actionMasked) {
            MotionEvent.ACTION_POINTER_UP -> if (x() <= w()) {
                v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            }
            MotionEvent.ACTION_UP -> {
                v?.performClick()
            }
        }
        return super.onTouch(v, ev)
    }

    override fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        super.onScale(scaleFactor, focusX, focusY)

        val scaling = x() != w()
        scaleListener?.invoke(scaling)

    }

    override fun v(): Float = super.u()
}
