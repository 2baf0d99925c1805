/*
 * Handler taking a context and a ranking product that ignores both arguments and does nothing when
 * called.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.content.Context
import rankingproduct.RankingProduct as RankingProductDetail

internal object NoOpProductHandler : (Context, RankingProductDetail) -> Unit {
    override fun invoke(context: Context, product: RankingProductDetail) {
    }
}
