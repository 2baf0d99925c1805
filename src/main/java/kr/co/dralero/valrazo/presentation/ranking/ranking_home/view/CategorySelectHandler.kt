/*
 * Category tap handler: calls onCategoryChange only when the tapped category's id differs from
 * selectedCategory's, then hides the bottom sheet either way, so tapping the already selected id
 * just closes the sheet.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetController
import ranking.RankingCategory

class CategorySelectHandler(
    private val selectedCategory: RankingCategory,
    private val onCategoryChange: (RankingCategory) -> Unit,
    private val bottomSheetState: BottomSheetController,
) : (RankingCategory) -> Unit {
    override fun invoke(category: RankingCategory) {
        if (selectedCategory.id != category.id) {
            onCategoryChange(category)
        }
        bottomSheetState.hide()
    }
}
