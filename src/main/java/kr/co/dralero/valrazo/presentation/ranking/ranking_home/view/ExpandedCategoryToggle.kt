package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.runtime.q1_2
import ranking.RankingCategory

class ExpandedCategoryToggle(
    private val expandedCategory: q1_2,
) : (RankingCategory?) -> Unit {
    /**
     * Forwards value unchanged, including null, to ExpandedCategoryDelegate for expandedCategory.
     */
    override fun invoke(value: RankingCategory?) {
        ExpandedCategoryDelegate.setExpandedCategory(expandedCategory, value)
    }
}
