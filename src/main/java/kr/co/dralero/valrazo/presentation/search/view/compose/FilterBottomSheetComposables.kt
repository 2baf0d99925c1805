/*
 * Holds one composable lambda, usable as a lazy list item, that draws nothing and only adds blank
 * vertical space.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 필터 바텀시트
 */
object FilterBottomSheetComposables {
    /**
     * The Spacer fills the row width and is fixed at 24 dp tall.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
}
