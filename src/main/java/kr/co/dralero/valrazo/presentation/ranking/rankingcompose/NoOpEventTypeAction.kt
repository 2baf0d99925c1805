/*
 * Do-nothing callback with no arguments, the default handler when the Brand sheet shows.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

object NoOpEventTypeAction : Function0<Unit> {
    override fun invoke() {
    }
}
