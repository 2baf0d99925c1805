/*
 * Forwards each received index to the listener's theme click callback, together with the theme
 * fixed at construction.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme

internal class ThemeIndexSelectAction(
    private val listener: RankingScreenCallbacks,
    private val theme: RankingTheme
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        listener.onThemeClick(theme, index)
    }
}
