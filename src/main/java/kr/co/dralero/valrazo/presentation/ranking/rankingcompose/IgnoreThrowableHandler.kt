/*
 * Throwable handler that drops every throwable it receives, neither logging nor rethrowing it.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

internal object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
