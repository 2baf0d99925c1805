/*
 * Builds the button from its style, state and size. The colours and width are worked out first.
 * Then one Row chains height, fill, border, click handling and padding, and ButtonIconImage puts
 * the optional icon before or after the text in the text's colour.
 */
package kr.co.valrazo.designsystem.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import colors.Gray
import colors.Gray200
import colors.Gray500
import colors.White
import palette.TextColorTokens
import palette.primaryColor

/**
 * The design system's button: text with an optional icon, in the style's colours and the size's
 * height. A Disabled button is drawn in grey and takes no clicks. Some screens give the style as
 * variant.
 */
@Composable
fun Button(
    style: ButtonType = ButtonType.Primary,
    size: ButtonSize = ButtonSize.M,
    state: ButtonState = ButtonState.Enabled,
    modifier: Modifier = Modifier,
    text: String = "",
    icon: ButtonIcon = ButtonIcon.None,
    onClick: () -> Unit = {},
    variant: ButtonType? = null,
) {
    // A non-null variant replaces style everywhere below, including the border check.
    @Suppress("NAME_SHADOWING") val style = variant ?: style
    val enabled = state == ButtonState.Enabled
    val shape = RoundedCornerShape(6.dp)
    // Disabled is tested first, so it wins over any style. Only Primary is filled; every other
    // style is white with the primary text colour.
    val (background, content) = when {
        !enabled -> Gray200 to Gray500
        style == ButtonType.Primary -> primaryColor to White
        else -> White to TextColorTokens.primary
    }
    // Fill stretches the caller's modifier to full width before the rest of the chain is added.
    val sized = if (size == ButtonSize.Fill) modifier.fillMaxWidth() else modifier
    // Padding comes after clickable, so the padded edge also takes clicks. Only an enabled
    // Secondary gets the 1dp border.
    Row(
        modifier = sized
            .height(size.height)
            .background(background, shape)
            .then(if (style == ButtonType.Secondary && enabled) Modifier.border(BorderStroke(1.dp, Gray), shape) else Modifier)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = size.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconSet = icon.icon
        // icon.trailing picks the side, so at most one copy of the icon is drawn. A null icon.icon
        // draws none.
        if (iconSet != null && !icon.trailing) ButtonIconImage(iconSet, content)
        Text(text = text, style = TextStyle(color = content, fontSize = size.fontSize, fontWeight = FontWeight.Bold), maxLines = 1)
        if (iconSet != null && icon.trailing) ButtonIconImage(iconSet, content)
    }
}

/**
 * The icon is 16dp and decorative: it has no content description, so accessibility reads just the
 * button's text.
 */
@Composable
private fun ButtonIconImage(icon: kr.co.valrazo.designsystem.foundation.icon.IconSet, tint: androidx.compose.ui.graphics.Color) {
    Image(painter = icon.painterResource(), contentDescription = null, modifier = Modifier.size(16.dp), colorFilter = ColorFilter.tint(tint))
}
