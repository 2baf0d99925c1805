package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import common.Context
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingBrandProducts

/**
 * Ignores both the context and the brand.
 */
internal object NoOpBrandHandler : (Context, RankingBrandProducts) -> Unit {
    override fun invoke(context: Context, brand: RankingBrandProducts) {
    }
}
