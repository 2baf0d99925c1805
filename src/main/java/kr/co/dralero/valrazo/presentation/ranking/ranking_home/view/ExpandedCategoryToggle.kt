/*
 * Callback that writes the chosen category into shared MutableState, which
 * RankingCategoryListBuilder reads as expandedCategory.value when it next builds the list.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.runtime.MutableState
import ranking.RankingCategory

class ExpandedCategoryToggle(
    private val expandedCategory: MutableState<RankingCategory?>,
) : (RankingCategory?) -> Unit {
    /**
     * Writes value unchanged, including null, to expandedCategory.
     */
    override fun invoke(value: RankingCategory?) {
        expandedCategory.value = value
    }
}
