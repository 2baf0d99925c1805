/*
 * Draws a labelled selector box for picking a community post category, with the label above and a
 * bordered clickable row below. The row shows the chosen category, or a placeholder prompt when
 * none is chosen, plus a down-arrow icon. It holds no state: the caller supplies the selection and
 * focus flag and handles the tap.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import typography.AppTheme
import typography.toTextStyle

import color.AppColors
import color.BackgroundColorTokens
import color.TextColorTokens

import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet

import resources.StringResources

/**
 * A null selectedCategory means nothing is chosen yet. The caller's modifier applies only to the
 * outer Column, not to the clickable row.
 */
@Composable
fun CommunityCategoryDropdown(
    selectedCategory: String?,
    isFocused: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the label color and the border color follow isFocused, so one flag switches the whole
    // control between its focused and unfocused look.
    val titleColor = if (isFocused) TextColorTokens.focusedLabel() else TextColorTokens.unfocusedLabel()
    val textStyle = AppTheme.titleStyle()
    val textFieldBorderColor = if (isFocused) BackgroundColorTokens.focusedBorder() else BackgroundColorTokens.defaultBorder()

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        Text(
            text = stringResource(id = StringResources.community_category_dropdown_title),
            style = textStyle.toTextStyle(color = titleColor)
        )
        // clickableItem comes before border and padding in the chain, so the tap area covers the
        // whole bordered box, including its inner padding. heightIn keeps the row at least 44dp
        // tall even when the text is short.
        Row(
            modifier = Modifier.Companion
                .clickableItem(onClick)
                .border(
                    width = 1.dp,
                    color = textFieldBorderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .heightIn(min = 44.dp)
                .padding(
                    start = 12.dp,
                    end = 8.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // With no selection, this falls back to the localized prompt string.
            val categoryText = selectedCategory
                ?: stringResource(id = StringResources.community_category_select_sub_title)

            // weight(1f) gives the text all the width the icon leaves, so the arrow stays at the
            // right edge.
            Text(
                modifier = Modifier.Companion
                    .weight(1f),
                text = categoryText,
                style = AppTheme.bodyStyle().toTextStyle(
                    color = when {
                        // Only a real selection gets the primary text color; the fallback prompt
                        // keeps the placeholder color.
                        selectedCategory != null -> TextColorTokens.primary()
                        else -> TextColorTokens.placeholder()
                    }
                )
            )
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(
                    id = IconSet.ValrazoIcons.ArrowDownFill.iconRes
                ),
                contentDescription = null,
                modifier = Modifier.Companion.size(16.dp),
                tint = AppColors.iconTint()
            )
        }
    }
}
