package buttonstyle

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Button heights and text sizes; Fill is the XL button stretched to the full width. */
enum class ButtonSize(val height: Dp, val fontSize: TextUnit, val horizontalPadding: Dp) {
    XS(28.dp, 12.sp, 8.dp),
    S(32.dp, 13.sp, 12.dp),
    M(40.dp, 14.sp, 16.dp),
    L(48.dp, 15.sp, 20.dp),
    XL(52.dp, 16.sp, 20.dp),
    Fill(52.dp, 16.sp, 20.dp),
}
