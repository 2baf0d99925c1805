package kr.co.valrazo.designsystem.foundation.spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
    ;

    companion object {
        /** The gap below a section title. */
        val titleGap: Dp = SPACING_12.dp

        /** The gap between a label and what it labels. */
        val labelGap: Dp = SPACING_8.dp

        @Composable
        fun Spacer(spacing: Spacing, modifier: Modifier = Modifier) = Space(spacing, modifier)
    }
}
