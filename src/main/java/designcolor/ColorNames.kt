package designcolor

import colors.Gray200
import colors.Gray700
import colors.Gray900
import colors.Yellow

// The colour groups here are the palette package's; the single colours are by role.
typealias AppColors = palette.AppColors
typealias OverlayColors = palette.OverlayColors
typealias TextColors = palette.TextColors

val backgroundColor = colors.White
val dividerColor = Gray200
val iconTintColor = Gray700
val scoreIconColor = Yellow
val titleTextColor = Gray900
