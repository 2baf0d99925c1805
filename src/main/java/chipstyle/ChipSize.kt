/*
 * Each size bundles a chip's height, label font size and horizontal padding, so they change
 * together.
 */
package chipstyle

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Chip heights and text sizes. */
enum class ChipSize(val height: Dp, val fontSize: TextUnit, val horizontalPadding: Dp) {
    S(32.dp, 13.sp, 12.dp),
    M(36.dp, 14.sp, 14.dp),
}
