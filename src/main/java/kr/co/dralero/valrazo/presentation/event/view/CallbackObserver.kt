/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to that
 * function unchanged.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Function1 을 Observer 로 감싸는 adapter
internal class CallbackObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash code follow the wrapped function, so any FunctionAdapter observer
        // around the same function counts as the same observer.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
