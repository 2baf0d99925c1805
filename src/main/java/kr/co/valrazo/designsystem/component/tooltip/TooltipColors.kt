package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.graphics.Color
import colors.White
import palette.AppColors
import palette.primaryColor
import tooltipstyle.TooltipPriority

/** Tooltip colours by priority: Primary on the brand colour, Secondary on the dark tooltip colour. */
class TooltipColors {
    fun backgroundColor(priority: TooltipPriority): Color = when (priority) {
        TooltipPriority.Primary -> primaryColor
        TooltipPriority.Secondary -> AppColors.tooltipBackground
    }

    fun textColor(priority: TooltipPriority): Color = when (priority) {
        TooltipPriority.Primary -> White
        TooltipPriority.Secondary -> AppColors.tooltipContent
    }
}
