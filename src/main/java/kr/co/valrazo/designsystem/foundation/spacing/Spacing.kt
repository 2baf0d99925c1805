package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing scale; the number is the size in dp. */
enum class Spacing(val dp: Dp) {
    SPACING_2(2.dp),
    SPACING_4(4.dp),
    SPACING_8(8.dp),
    SPACING_10(10.dp),
    SPACING_12(12.dp),
    SPACING_16(16.dp),
    SPACING_20(20.dp),
    SPACING_24(24.dp),
    SPACING_32(32.dp),
    SPACING_46(46.dp),
}
