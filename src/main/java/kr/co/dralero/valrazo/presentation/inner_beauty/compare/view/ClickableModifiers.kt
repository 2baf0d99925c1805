package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A list item or tile that runs [onClick] when tapped, with the usual ripple. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * A tap target that runs [onClick]; put before a padding it makes the padding tappable too, after
 * it only the content.
 */
fun Modifier.clickableWithPadding(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
