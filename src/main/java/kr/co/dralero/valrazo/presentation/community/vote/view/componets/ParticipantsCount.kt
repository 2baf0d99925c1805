/*
 * Draws a full-width row, padded 4dp horizontally and aligned to the start, holding two small
 * secondary IconLabelButtons in the Enabled state. The first pairs the total vote count with the
 * MyInactive icon and the second pairs the comment count with the Comment icon, with an 8dp gap
 * between them.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.ButtonSize
import button.ButtonState
import button.ButtonStyle
import button.IconModel
import kr.co.dralero.valrazo.common.extension.bindAbbreviateString
import kr.co.valrazo.designsystem.component.button.IconLabelButton
import kr.co.valrazo.designsystem.foundation.icon.IconSet

@Composable
fun ParticipantsCount(totalVoteCount: Int, commentCount: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or below, such as 0 or -3, yields an empty label so only the icon shows.
        // A positive count is formatted by bindAbbreviateString. The comment button below follows
        // the same rule.
        IconLabelButton(
            text = if (totalVoteCount > 0) totalVoteCount.bindAbbreviateString() else "",
            style = ButtonStyle.Secondary,
            size = ButtonSize.S,
            state = ButtonState.Enabled,
            iconModel = IconModel.Icon(IconSet.Type.MyInactive)
        )
        // Inside a Row, size sets the gap's width, giving an 8dp horizontal space between the two
        // buttons.
        Spacer(modifier = Modifier.size(8.dp))
        IconLabelButton(
            text = if (commentCount > 0) commentCount.bindAbbreviateString() else "",
            style = ButtonStyle.Secondary,
            size = ButtonSize.S,
            state = ButtonState.Enabled,
            iconModel = IconModel.Icon(IconSet.Type.Comment)
        )
    }
}
