/*
 * Adapts a ViewParent to a function that forwards the flag to requestDisallowInterceptTouchEvent,
 * letting callers stop ancestors from intercepting touches.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.view.ViewParent

class DisallowInterceptFunction(
    private val receiver: ViewParent
) : (Boolean) -> Unit {
    override fun invoke(disallowIntercept: Boolean) {
        receiver.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
