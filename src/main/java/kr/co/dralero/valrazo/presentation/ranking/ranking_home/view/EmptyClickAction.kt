/*
 * Click callback that does nothing; each construction yields a new instance.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

class EmptyClickAction : () -> Unit {
    override fun invoke() = Unit
}
