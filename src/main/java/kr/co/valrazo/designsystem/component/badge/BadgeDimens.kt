package kr.co.valrazo.designsystem.component.badge

import androidx.compose.ui.unit.Dp
import badgestyle.BadgeSize

/** The badge's measures, for layouts that line other things up with a badge. */
class BadgeDimens {
    fun height(size: BadgeSize): Dp = size.height
}
