/*
 * Wraps a lambda as a LiveData observer whose identity follows the lambda, not the wrapper.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 람다 비교를 위해 사용
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two wrappers around the same lambda compare equal, so an observer rebuilt from that lambda
     * matches the registered one when it is looked up or removed.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
