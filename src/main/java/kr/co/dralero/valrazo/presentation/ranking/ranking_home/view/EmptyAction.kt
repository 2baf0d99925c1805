/*
 * No-argument callback that does nothing, usable wherever an action is required.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
