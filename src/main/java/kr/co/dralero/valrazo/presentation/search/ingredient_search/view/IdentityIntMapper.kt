/*
 * Returns the given index unchanged, so the result is never null despite the nullable type.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IdentityIntMapper : (Int) -> Int? {
    override fun invoke(index: Int): Int? {
        return index
    }
}
