/*
 * Draws a page indicator as a row of pill-shaped dots spaced 4dp apart.
 */
package kr.co.valrazo.designsystem.component.paging_indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.Gray
import palette.primaryColor

/** One dot a page; the current page's dot is wider and in the primary colour. */
@Composable
fun PagingIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Draws pageCount dots, none when it is 0 or below; a currentPage outside 0 until
        // pageCount highlights no dot.
        repeat(pageCount) { page ->
            val current = page == currentPage
            // Dots are 6dp high; for pageCount 3 and currentPage 1 the widths are 6, 12 and 6dp,
            // 32dp in all with the two gaps.
            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(if (current) 12.dp else 6.dp)
                    .background(if (current) primaryColor else Gray, CircleShape),
            )
        }
    }
}
