/*
 * Picks the text token for each tooltip size: S gets 12sp and 16sp, and M gets 14sp and 20sp. The
 * when has no else branch, so a new size must be added here.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.unit.sp
import tooltipstyle.TooltipSize
import typography.TypographyToken

/** The tooltip text's type by tooltip size. */
class FreeWriteComponents {
    fun typography(size: TooltipSize): TypographyToken = when (size) {
        TooltipSize.S -> TypographyToken(12.sp, 16.sp)
        TooltipSize.M -> TypographyToken(14.sp, 20.sp)
    }
}
