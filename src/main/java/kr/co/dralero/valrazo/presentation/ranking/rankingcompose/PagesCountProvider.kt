/*
 * Supplies the page count on demand as the size of the theme list given at construction.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme

internal class PagesCountProvider(
    private val pages: List<RankingTheme>
) : () -> Int {
    override fun invoke(): Int {
        return pages.size
    }
}
