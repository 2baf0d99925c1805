/*
 * Adapts a no-argument success callback to a Unit-taking function, ignoring its argument.
 */
package kr.co.dralero.valrazo.data.user

class SuccessCallbackAdapter(
    private val onSuccess: () -> Unit
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        onSuccess.invoke()
    }
}
