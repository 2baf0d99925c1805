/*
 * Draws a 52dp bottom bar with a full-width box on the app background that stacks two layers.
 * Beneath is a padded row that calls the content slot once per item. Above it is a 1dp border line
 * that the box's top-center alignment pins to the top edge.
 */
package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import palette.AppColors

/**
 * A fixed height for the whole bar; the row fills it and centers its items vertically within it.
 */
val BarHeight = 52.dp

/**
 * The content slot receives each item's index so callers can vary rendering by position; the
 * default ignores the index and draws HDSBottomBarItem.
 */
@Composable
fun HDSBottomBar(items: ImmutableList<BottomBarItem>,
                 modifier: Modifier = Modifier,
                 content: @Composable (index: Int, item: BottomBarItem, modifier: Modifier) -> Unit = { _, item, modifier ->
                     HDSBottomBarItem(item = item, modifier = modifier)
                 }) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(BarHeight)
            .background(AppColors.background),
        contentAlignment = Alignment.TopCenter
    ) {
        // SpaceBetween inside the 20dp side padding places the first and last items against the
        // padded edges and spreads the rest evenly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each item gets a fresh Modifier rather than the bar's modifier, so the caller's
            // sizing applies only to the outer box.
            items.forEachIndexed { index, item ->
                content(
                    index,
                    item,
                    Modifier
                )
            }
        }

        //border
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.border)
        )
    }
}
