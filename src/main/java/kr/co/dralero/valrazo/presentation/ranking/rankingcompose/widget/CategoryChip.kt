/*
 * Draws one category chip: its text inside a rounded grey outline, bold when it is the parent
 * category, with a tap reporting the chip's id.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** A category chip of the ranking detail: a tap hands on the category's id; the parent is bold. */
@Composable
fun CategoryChip(
    modifier: Modifier = Modifier,
    text: String,
    id: Int,
    isParent: Boolean,
    isAbleToExpand: Boolean,
    optionalIcon: IconSet? = null,
    onClick: (Int) -> Unit,
) {
    // The border and clickable come before the padding, so the whole outlined chip, padding
    // included, is the tap target.
    Text(
        text = text,
        fontWeight = if (isParent) FontWeight.Bold else FontWeight.Normal,
        modifier = modifier.border(1.dp, Color.LightGray, RoundedCornerShape(16.dp)).clickable { onClick(id) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
