package checkboxstyle

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Label text size next to a check box: S 14sp, M 16sp; NONE shows no label. */
enum class LabelType(val fontSize: TextUnit) {
    NONE(0.sp),
    S(14.sp),
    M(16.sp),
}
