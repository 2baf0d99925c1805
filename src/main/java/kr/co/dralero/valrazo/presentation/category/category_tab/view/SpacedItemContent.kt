/*
 * Draws one fixed-size rounded bar as a lazy list item, with no text and no click handling.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * 리스트 항목 자리에 그려지는 둥근 배경의 박스.
 * @receiver [LazyItemScope] 컨텍스트.
 * @param index 항목의 Index (사용하지 않음).
 */
@Composable
fun LazyItemScope.SpacedItemContent(index: Int) {
    // Padding comes before height and background, so the bar is 24 dp tall inside 16 dp vertical
    // and 20 dp horizontal insets, making the item 56 dp tall in all, and only the inner area is
    // filled and rounded.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .height(24.dp)
            .background(AppColors.background(), RoundedCornerShape(8.dp))
    )
}
