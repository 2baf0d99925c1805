package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The spacers under the names that screens call them by: Gap, AppSpacer, HDSSpacer, SpacingBox,
// SpacingColumn, SpacingSpacer, ValrazoSpacer and Spacing are square gaps of the step (see Space);
// VerticalSpacing is as tall as the step.

@Composable
fun Spacing(spacing: Spacing? = null, modifier: Modifier = Modifier, first: Spacing? = null) = Space(spacing ?: first, modifier)

@Composable
fun Gap(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun AppSpacer(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun HDSSpacer(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun SpacingBox(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun SpacingColumn(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun SpacingSpacer(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun ValrazoSpacer(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)

@Composable
fun VerticalSpacing(spacing: Spacing, modifier: Modifier = Modifier) = VerticalSpacer(spacing, modifier)

/** The gap between an icon and its text. */
val iconTextSpacing = 4.dp

/** The gap between a field's title and the field. */
val titleFieldSpacing = 12.dp
