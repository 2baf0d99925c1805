package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.ui.unit.sp
import typography.TypographyToken

/** The type of a bottom-bar item's label. */
class HDSBottomBarTypographies(
    private val textStyle: TypographyToken = TypographyToken(10.sp, 14.sp),
) {
    fun textStyle(): TypographyToken = textStyle
}
