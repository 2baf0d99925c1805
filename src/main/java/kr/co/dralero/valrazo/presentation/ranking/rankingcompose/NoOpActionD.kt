/*
 * Action that does nothing when invoked and simply returns Unit.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal object NoOpActionD : () -> Unit {
    override fun invoke() = Unit
}
