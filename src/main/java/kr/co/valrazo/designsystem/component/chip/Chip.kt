/*
 * Draws a capsule chip whose look comes from three derived flags, selected, trigger and solid,
 * each merged from overlapping parameters. The flags pick the background, border and content
 * colours. The content colour tints the text and each icon drawn by ChipIconView. The chip keeps
 * no selection state; a tap only calls the handler.
 */
package kr.co.valrazo.designsystem.component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import chipstyle.ChipFill
import chipstyle.ChipIcon
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipVariant
import coil.compose.AsyncImage
import colors.Gray
import colors.Gray900
import colors.White
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import palette.TextColorTokens

/**
 * The design system's chip: a capsule with the text and optional icons. Selected chips are dark
 * (Solid) or dark-outlined (Line); a Trigger chip ends with a down arrow. Screens give the fill
 * either as fill or as a Line/Solid variant, the kind as variant or type, and the selection as state
 * or selected; the icons as leadingIcon, trailingIcon or rightIcon.
 */
@Composable
fun Chip(
    text: String,
    variant: ChipVariant = ChipVariant.Default,
    fill: ChipFill = ChipFill.Line,
    size: ChipSize = ChipSize.S,
    modifier: Modifier = Modifier,
    state: ChipState = ChipState.Enabled,
    leadingIcon: ChipIcon = ChipIcon.None,
    trailingIcon: ChipIcon = ChipIcon.None,
    rightIcon: ChipIcon = ChipIcon.None,
    type: ChipVariant? = null,
    selected: Boolean? = null,
    onChipClick: (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // selected, when given, overrides state; for example, state = Selected with selected = false
    // draws unselected.
    val isSelected = selected ?: (state == ChipState.Selected)
    // type takes precedence for the kind, but variant = Trigger still adds the arrow; for example,
    // type = Default with variant = Trigger gives true.
    val isTrigger = (type ?: variant) == ChipVariant.Trigger || variant == ChipVariant.Trigger
    // A Solid variant is always filled. Otherwise fill decides, except that a Line variant keeps
    // the outline even with fill = Solid. type plays no part here.
    val solid = variant == ChipVariant.Solid || (variant != ChipVariant.Line && fill == ChipFill.Solid)
    // Solid is checked before selection, giving four looks: dark filled, light grey filled, white
    // with a dark border, and white with a grey border.
    val (background, border, content) = when {
        solid && isSelected -> Triple(Gray900, Gray900, White)
        solid -> Triple(colors.Gray100, colors.Gray100, TextColorTokens.primary)
        isSelected -> Triple(White, Gray900, TextColorTokens.primary)
        else -> Triple(White, Gray, TextColorTokens.secondary)
    }
    // clip comes before background and clickable, so the ripple stays inside the capsule.
    // onChipClick wins over onClick.
    Row(
        modifier = modifier
            .height(size.height)
            .clip(CircleShape)
            .background(background, CircleShape)
            .border(BorderStroke(1.dp, border), CircleShape)
            .clickable(role = Role.Button, onClick = onChipClick ?: onClick)
            .padding(horizontal = size.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChipIconView(leadingIcon, content)
        // Selection also makes the text bold.
        Text(text = text, style = TextStyle(color = content, fontSize = size.fontSize, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal), maxLines = 1)
        ChipIconView(trailingIcon, content)
        ChipIconView(rightIcon, content)
        // The order in the row is leading icon, text, trailing icon, right icon, then the
        // trigger's down arrow.
        if (isTrigger) ChipIconView(ChipIcon.Icon(IconSet.ValrazoIcons.ArrowDown), content)
    }
}

/** The chip under the name some screens use. */
@Composable
fun HDSChip(
    text: String,
    variant: ChipVariant = ChipVariant.Default,
    fill: ChipFill = ChipFill.Line,
    size: ChipSize = ChipSize.S,
    modifier: Modifier = Modifier,
    state: ChipState = ChipState.Enabled,
    onClick: () -> Unit = {},
) = Chip(text = text, variant = variant, fill = fill, size = size, modifier = modifier, state = state, onClick = onClick)

@Composable
private fun ChipIconView(icon: ChipIcon, tint: Color) {
    // None emits nothing, so the row adds no 4dp gap for it. Icon drawables are tinted, while
    // Image models load through Coil untinted.
    when (icon) {
        ChipIcon.None -> Unit
        is ChipIcon.Icon -> Image(painter = icon.icon.painterResource(), contentDescription = null, modifier = Modifier.size(16.dp), colorFilter = ColorFilter.tint(tint))
        is ChipIcon.Image -> AsyncImage(model = icon.model, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
