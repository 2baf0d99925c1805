/*
 * Turns an item's active state into icon and text colors. By default, active parts use the primary
 * color and inactive parts use the secondary text token. Equality and hashing cover all four
 * colors, so two instances built with the same colors compare equal.
 */
package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.ui.graphics.Color
import palette.TextColorTokens
import palette.primaryColor

class HDSBottomBarColors(
    val activeIconColor: Color = primaryColor,
    val inactiveIconColor: Color = TextColorTokens.secondary,

    val activeTextColor: Color = primaryColor,
    val inactiveTextColor: Color = TextColorTokens.secondary,
) {

    /**
     * Returns the active icon color when isActive is true, else the inactive one; HDSBottomBarIcon
     * asks for it only when tinting is on.
     */
    fun iconColor(isActive: Boolean): Color =
        if (isActive) activeIconColor else inactiveIconColor

    fun textColor(isActive: Boolean): Color =
        if (isActive) activeTextColor else inactiveTextColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HDSBottomBarColors) return false
        if (activeIconColor != other.activeIconColor) return false
        if (inactiveIconColor != other.inactiveIconColor) return false
        if (activeTextColor != other.activeTextColor) return false
        if (inactiveTextColor != other.inactiveTextColor) return false
        return true
    }

    /**
     * Combines the four color hashes in declaration order with multiplier 31, covering the same
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = activeIconColor.hashCode()
        result = 31 * result + inactiveIconColor.hashCode()
        result = 31 * result + activeTextColor.hashCode()
        result = 31 * result + inactiveTextColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "HDSBottomBarColors(" +
            "activeIconColor=$activeIconColor, " +
            "inactiveIconColor=$inactiveIconColor, " +
            "activeTextColor=$activeTextColor, " +
            "inactiveTextColor=$inactiveTextColor" +
            ")"
    }
}
