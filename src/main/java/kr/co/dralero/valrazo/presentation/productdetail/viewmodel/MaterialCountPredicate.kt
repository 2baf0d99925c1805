/*
 * Decides whether a material count exceeds four; for example, 5 gives true.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

object MaterialCountPredicate {
    fun isMoreThanFour(count: Int) = count > 4
}
