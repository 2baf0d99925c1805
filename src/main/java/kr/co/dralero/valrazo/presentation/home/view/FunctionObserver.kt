/*
 * Adapts a plain Kotlin function into a lifecycle Observer whose identity follows the wrapped
 * function.
 */
package kr.co.dralero.valrazo.presentation.home.view

class FunctionObserver(
    private val function: (Any?) -> Unit,
) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal, so a fresh wrapper matches an observer
     * registered earlier with that function.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> &&
            other is kotlin.jvm.internal.FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals so hashed lookups find the same entry.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
