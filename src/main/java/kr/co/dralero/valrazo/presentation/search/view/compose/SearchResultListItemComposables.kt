/*
 * Holds one composable lambda that draws a divider line and can only be called inside
 * AnimatedVisibilityScope content.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * 검색 결과 리스트 아이템
 */
object SearchResultListItemComposables {
    /**
     * The line is inset 20 dp on each side and takes its colour from AppColors.divider.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = AppColors.divider
        )
    }
}
