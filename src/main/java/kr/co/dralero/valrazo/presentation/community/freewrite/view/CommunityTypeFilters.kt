/*
 * Draws a horizontal row of selectable category chips, one for each FreeWriteCategory entry, each
 * chip being a circular icon above its display name. The caller owns the selection: it passes the
 * current selectedFilter in and receives taps through onSelect, so a tap changes nothing here
 * until the caller updates the value and the row recomposes. CommunityTypeFilter turns the
 * selected flag into the label's text style, and FilterImage turns it into the circle's background
 * color.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bs.AppColors
import bs.TextColorTokens
import bs.selectedFilterBackground
import es.AppTheme
import es.textStyle
import androidx.compose.foundation.clickable
import zn.DrawableResources

@Composable
fun CommunityTypeFilters(
    selectedFilter: FreeWriteCategory,
    onSelect: (FreeWriteCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(
            horizontal =
                16.dp,
            vertical = 10
                .dp,
        ),
    ) {
        // Entries are shown in enum declaration order. Because selectedFilter is a single non-null
        // entry, equality marks exactly one chip as selected.
        FreeWriteCategory.entries.forEach { filter ->
            CommunityTypeFilter(
                filter = filter,
                isSelected = selectedFilter == filter,
                onClick = { onSelect(filter) },
            )
        }
    }
}

@Composable
private fun CommunityTypeFilter(
    filter: FreeWriteCategory,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp),
    ) {
        filter.FilterImage(isSelected)
        Text(
            text = filter.displayName,
            style = if (isSelected) AppTheme.selectedTypography.textStyle(TextColorTokens.selected) else AppTheme.unselectedTypography.textStyle(
                TextColorTokens.unselected,
            ),
        )
    }
}

@Composable
private fun FreeWriteCategory.FilterImage(
    isSelected: Boolean,
) {
    // Only the circle's color changes with selection; the icon itself stays the same.
    val backgroundColor = if (isSelected) {
        selectedFilterBackground
    } else {
        AppColors.unselectedFilterBackground
    }
    Box(
        modifier = Modifier
            .size(48.dp)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(
                when (this@FilterImage) {
                    FreeWriteCategory.ALL -> DrawableResources.icon_beauty_on_3d
                    FreeWriteCategory.PICK_ONE -> DrawableResources.icon_hand_point_b_3d
                    FreeWriteCategory.FREE_POST -> DrawableResources.icon_bubble_capsule_a_2_3d
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
    }
}
