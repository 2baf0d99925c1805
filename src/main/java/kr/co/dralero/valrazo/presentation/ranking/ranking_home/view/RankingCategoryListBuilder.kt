package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.lazy.y_2
import androidx.compose.runtime.q1_2
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetController
import ranking.RankingCategory
import ranking.RankingType

class RankingCategoryListBuilder(
    private val expandDuration: Long,
    private val rankingTypeC: RankingType,
    private val selectedCategory: RankingCategory,
    private val expandedCategory: q1_2,
    private val onCategoryChange: (RankingCategory) -> Unit,
    private val bottomSheetState: BottomSheetController,
) : (y_2) -> Unit {
    /**
     * Handlers are rebuilt on every call; the expanded category is read from expandedCategory now,
     * while ExpandedCategoryToggle later writes to that same holder.
     */
    override fun invoke(lazyListScope: y_2) {
        RankingTypeChipsWrapper(
            lazyListScope,
            expandDuration,
            rankingTypeC,
            selectedCategory,
            ExpandedCategoryDelegate.getExpandedCategory(expandedCategory),
            ExpandedCategoryToggle(expandedCategory),
            CategorySelectHandler(selectedCategory, onCategoryChange, bottomSheetState),
        )
    }
}
