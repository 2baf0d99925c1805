/*
 * Parameterless callback object whose invocation has no effect, shared as one instance.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpCallbackF : () -> Unit {
    override fun invoke() { }
}
