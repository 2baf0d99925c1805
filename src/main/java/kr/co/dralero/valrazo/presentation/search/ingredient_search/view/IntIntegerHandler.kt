/*
 * Function object taking an Int and a nullable Int and forwarding both, including a null second
 * value, to an empty private method.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IntIntegerHandler : (Int, Int?) -> Unit {
    override fun invoke(index: Int, value: Int?) {
        onIntPair(index, value)
    }
    private fun onIntPair(index: Int, value: Int?) {}
}
