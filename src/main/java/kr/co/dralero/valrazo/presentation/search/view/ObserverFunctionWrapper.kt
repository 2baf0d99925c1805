/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value straight
 * to that function. Equality and hash code both follow the wrapped function, so a wrapper made
 * later around the same function matches one already registered.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    // Two wrappers are equal when they wrap the same function.
    override fun equals(thatt: Any?): Boolean {
        if (thatt !is Observer<*>) return false
        if (thatt !is FunctionAdapter) return false
        return functionDelegate == thatt?.functionDelegate
    }

    /**
     * Hashing the function too keeps equal wrappers in the same hash bucket.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
