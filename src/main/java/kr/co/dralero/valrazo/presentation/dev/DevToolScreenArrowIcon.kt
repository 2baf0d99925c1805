/*
 * Draws a full-width right-arrow icon with 4dp padding, tinted with AppColors.iconTint.
 */
package kr.co.dralero.valrazo.presentation.dev

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.foundation.icon.AppIcons
import palette.AppColors

/**
 * The invoke operator lets callers write DevToolScreenArrowIcon() like a composable call; as a
 * private top-level object it is visible only within this file.
 */
private object DevToolScreenArrowIcon {

    @Composable
    operator fun invoke() {
        Icon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            painter = AppIcons.IconSet.ArrowRight.painterResource(),
            contentDescription = null,
            tint = AppColors.iconTint()
        )
    }
}
