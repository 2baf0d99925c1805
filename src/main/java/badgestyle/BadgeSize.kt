package badgestyle

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** height is the label badge's height; dot is the diameter of a DOT badge. */
enum class BadgeSize(val height: Dp, val fontSize: TextUnit, val horizontalPadding: Dp, val dot: Dp) {
    XS(16.dp, 10.sp, 4.dp, 4.dp),
    S(20.dp, 11.sp, 6.dp, 6.dp),
    M(24.dp, 12.sp, 8.dp, 8.dp),
}
