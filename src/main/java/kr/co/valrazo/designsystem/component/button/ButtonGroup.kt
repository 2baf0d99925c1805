/*
 * Turns each caller's button description into GroupButton entries and hands them to GroupLayout.
 * GroupLayout puts them 8dp apart, either in a Row with equal weights or in a full-width Column.
 * ButtonGroup reads ButtonSet and ButtonGroupContent, while BottomButtonGroup reads
 * BottomButtonGroupNumber and adds sheet padding. In each pair the secondary button is listed
 * before the primary.
 */
package kr.co.valrazo.designsystem.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttongroup.BottomButtonGroupNumber
import buttons.ButtonSet
import buttonstyle.ButtonGroupContent
import buttonstyle.ButtonOrientation
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType

/**
 * Buttons set side by side (Horizontal) or one above the other, sharing the width; the secondary
 * (cancel) button comes first. Screens give the orientation as format or layout and the buttons as
 * buttons or content.
 */
@Composable
fun ButtonGroup(
    size: ButtonSize = ButtonSize.XL,
    modifier: Modifier = Modifier,
    format: ButtonOrientation? = null,
    buttons: ButtonSet? = null,
    layout: ButtonOrientation? = null,
    content: ButtonGroupContent? = null,
) {
    // With both buttons and content, the single primary button comes first and the pair after it.
    // With neither, no buttons are drawn.
    val entries = buildList {
        when (buttons) {
            is ButtonSet.Single -> add(GroupButton(buttons.text, ButtonType.Primary, buttons.onClick))
            null -> Unit
        }
        when (content) {
            is ButtonGroupContent.TwoButtons -> {
                add(GroupButton(content.cancelText, ButtonType.Secondary, content.onCancelClick))
                add(GroupButton(content.nextText, ButtonType.Primary, content.onNextClick))
            }
            null -> Unit
        }
    }
    // format wins over layout; with neither, the buttons sit side by side.
    GroupLayout(entries, format ?: layout ?: ButtonOrientation.Horizontal, size, modifier)
}

/** The buttons at the bottom of a sheet; see [ButtonGroup]. */
@Composable
fun BottomButtonGroup(
    type: ButtonOrientation,
    bottomButtonGroupNumber: BottomButtonGroupNumber,
    buttonSizeType: ButtonSize,
    modifier: Modifier = Modifier,
) {
    val entries = when (bottomButtonGroupNumber) {
        is BottomButtonGroupNumber.One -> listOf(GroupButton(bottomButtonGroupNumber.text, ButtonType.Primary, bottomButtonGroupNumber.onClick))
        is BottomButtonGroupNumber.Two -> listOf(
            GroupButton(bottomButtonGroupNumber.secondaryText, ButtonType.Secondary, bottomButtonGroupNumber.onSecondaryClick),
            GroupButton(bottomButtonGroupNumber.primaryText, ButtonType.Primary, bottomButtonGroupNumber.onPrimaryClick),
        )
    }
    // The caller's modifier keeps its own steps and gets the sheet padding after them: 20dp at the
    // sides, 12dp above and 16dp below.
    GroupLayout(entries, type, buttonSizeType, modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 16.dp))
}

/**
 * Holds the text, style and click handler of one button; every group button is drawn Enabled.
 */
private class GroupButton(val text: String, val type: ButtonType, val onClick: () -> Unit)

@Composable
private fun GroupLayout(entries: List<GroupButton>, orientation: ButtonOrientation, size: ButtonSize, modifier: Modifier) {
    /**
     * Any orientation other than Horizontal gives the stacked Column.
     */
    if (orientation == ButtonOrientation.Horizontal) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.forEach { RowButton(it, size) }
        }
    } else {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            entries.forEach { Button(it.type, size, ButtonState.Enabled, Modifier.fillMaxWidth(), it.text, onClick = it.onClick) }
        }
    }
}

/**
 * weight(1f) needs RowScope, which is why the row case has its own function. Each button gets an
 * equal share of the row; for example, two buttons get half each after the 8dp gap.
 */
@Composable
private fun RowScope.RowButton(entry: GroupButton, size: ButtonSize) {
    Button(entry.type, size, ButtonState.Enabled, Modifier.weight(1f), entry.text, onClick = entry.onClick)
}
