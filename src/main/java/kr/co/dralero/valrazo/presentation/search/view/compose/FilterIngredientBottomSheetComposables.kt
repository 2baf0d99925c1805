/*
 * Holds one composable lambda for use as a lazy list item.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 성분 필터 바텀시트
 */
object FilterIngredientBottomSheetComposables {
    /**
     * Draws nothing itself and only calls showMyPageIngredientText.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        showMyPageIngredientText()
    }
}
