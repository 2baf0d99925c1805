/*
 * Function object that accepts an Int and has no effect when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IntNoOpHandlerA : (Int) -> Unit {
    override fun invoke(value: Int) { }
}
