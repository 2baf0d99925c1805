/*
 * Draws a 40dp round floating button with a shadow and an up arrow, and exposes it under several
 * names. The wrappers forward their single onClick to ScrollToTopButton. ScrollToTopButton prefers
 * onClick over onClickListener and does nothing when both are null.
 */
package kr.co.valrazo.designsystem.component.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import colors.Gray
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import palette.AppColors
import shadow.ShadowPosition

/** The floating round button that takes a list back to its top. */
@Composable
fun ScrollToTopButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, onClickListener: (() -> Unit)? = null) {
    // The shadow is applied before clip, and clip before background, border and the click ripple,
    // so those three are cut to the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .shadow(ShadowPosition.CARD, 20.dp)
            .clip(CircleShape)
            .background(AppColors.surface, CircleShape)
            .border(1.dp, Gray, CircleShape)
            .clickable(role = Role.Button, onClick = onClick ?: onClickListener ?: {}),
        contentAlignment = Alignment.Center,
    ) {
        // A 20dp arrow tinted with the theme's icon colour. It is decorative, so it has no content
        // description.
        Image(painter = IconSet.ValrazoIcons.ArrowUp.painterResource(), contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(AppColors.iconTint))
    }
}

// The same button under the names that screens use.
@Composable
fun ScrollTopButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) = ScrollToTopButton(modifier, onClick)

@Composable
fun FloatingTopButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) = ScrollToTopButton(modifier, onClick)

/**
 * A function and an object share this name. ButtonsComponent(...) calls this function, while
 * ButtonsComponent.FloatingButton goes through the object.
 */
@Composable
fun ButtonsComponent(modifier: Modifier = Modifier, onClick: () -> Unit = {}) = ScrollToTopButton(modifier, onClick)

/** The floating buttons by kind. */
object ButtonsComponent {
    @Composable
    fun FloatingButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) = ScrollToTopButton(modifier, onClick)
}
