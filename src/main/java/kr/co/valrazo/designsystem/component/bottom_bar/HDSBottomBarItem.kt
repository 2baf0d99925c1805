package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.ui.graphics.painter.Painter

/**
 * Leaving inactiveIcon unset shows activeIcon in both states.
 */
data class HDSBottomBarItem(
    val text: String,
    val activeIcon: Any,
    val inactiveIcon: Any = activeIcon,
    val iconPlaceHolder: Painter? = null,
    val iconTint: Boolean = true,
    val active: Boolean = false,
    val isNew: Boolean = false,
)
