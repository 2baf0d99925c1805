package typography

import androidx.compose.ui.unit.sp

/** Label sizes of the selection label: S is 14sp and M 16sp. */
enum class LabelSize(val token: TypographyToken) {
    S(TypographyToken(14.sp, 20.sp)),
    M(TypographyToken(16.sp, 24.sp)),
}
