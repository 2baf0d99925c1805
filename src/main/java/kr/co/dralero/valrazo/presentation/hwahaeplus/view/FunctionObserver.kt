/*
 * Adapts a plain (Any?) -> Unit function into a LiveData Observer. Equality and hash code come
 * from the wrapped function, so two adapters wrapping the same function compare equal and hash
 * alike.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
