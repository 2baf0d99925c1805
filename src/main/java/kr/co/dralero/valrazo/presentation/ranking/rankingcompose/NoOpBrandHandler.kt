/*
 * Handler taking a context and a brand product that does nothing with either argument.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.content.Context
import sq.BrandProduct as RankingBrandProducts

internal object NoOpBrandHandler : (Context, RankingBrandProducts) -> Unit {
    override fun invoke(context: Context, brand: RankingBrandProducts) {
    }
}
