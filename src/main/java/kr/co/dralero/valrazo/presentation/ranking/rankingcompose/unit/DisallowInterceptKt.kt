/*
 * Adds a touch filter that, at the start of each gesture, asks ancestor views not to intercept it
 * and tells the optional callback, without consuming any event.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.interceptTouch(
    interceptor: RequestDisallowInterceptTouchEvent = RequestDisallowInterceptTouchEvent(),
    requestDisallowInterceptTouchEvent: (Boolean) -> Unit = {}
): Modifier {
    // The filter's onTouchEvent returns false, so events still reach other handlers and children.
    return this.pointerInteropFilter(requestDisallowInterceptTouchEvent = interceptor, onTouchEvent = {

        when (it.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                interceptor(true)
                requestDisallowInterceptTouchEvent(true)
            }
        }

        false
    })
}
