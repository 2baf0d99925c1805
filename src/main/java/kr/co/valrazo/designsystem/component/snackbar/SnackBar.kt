/*
 * Resolves the several parameter names screens use for one snack bar and hands a single set of
 * values to a private layout that fades the bar in and out. For each value, SnackBar takes the
 * first non-null of its names, and the three wrappers fix which names they fill. A leading icon is
 * first mapped to a style, and the style then picks the icon and its tint.
 */
package kr.co.valrazo.designsystem.component.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.Mint
import colors.Red
import colors.White
import colors.Yellow
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import snackbar.SnackBarAction
import snackbar.SnackBarIcon
import snackbar.SnackBarLeading
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import typography.AppTheme

/**
 * The design system's snack bar: while [state] shows, a dark bar with the message, an optional icon
 * before it and an optional action label after it, over the bottom of its parent (bottomPadding
 * above the bottom), or below its top when topPadding is given. Screens name the message, state,
 * icon, action and padding differently; each has all its names here.
 */
@Composable
fun SnackBar(
    message: String = "",
    state: SnackBarState? = null,
    modifier: Modifier = Modifier,
    text: String? = null,
    snackBarState: SnackBarState? = null,
    icon: SnackBarType? = null,
    snackBarType: SnackBarType? = null,
    leading: SnackBarLeading? = null,
    leadingIcon: SnackBarLeading? = null,
    action: SnackBarAction? = null,
    snackBarAction: SnackBarAction? = null,
    bottomPadding: Dp? = null,
    bottomMargin: Dp? = null,
    topPadding: Dp? = null,
) {
    // Without state or snackBarState, nothing is composed at all. When both are given, state wins.
    val shown = state ?: snackBarState ?: return
    // A leading icon wins over an icon type. However, SnackBarLeading.None maps to null, so it
    // falls through to icon or snackBarType.
    val iconStyle = (leading ?: leadingIcon)?.let { leadingIconStyle(it) } ?: (icon ?: snackBarType)?.style
    // text beats message, and the action defaults to none. bottomPadding beats bottomMargin, and
    // both fall back to the 16dp default.
    SnackBarLayout(
        message = text ?: message,
        visible = shown.isVisible,
        iconStyle = iconStyle,
        action = action ?: snackBarAction ?: SnackBarAction.None,
        bottomPadding = bottomPadding ?: bottomMargin ?: DefaultBottomPadding,
        topPadding = topPadding,
        modifier = modifier,
    )
}

/** The snack bar with a type's icon, under the top bar when topPadding is given. */
@Composable
fun MessageSnackBar(message: String, state: SnackBarState, modifier: Modifier = Modifier, type: SnackBarType = SnackBarType.None, topPadding: Dp? = null) {
    SnackBar(message = message, state = state, modifier = modifier, icon = type, topPadding = topPadding)
}

/** The snack bar with a type's icon, [padding] above the bottom. */
@Composable
fun HDSSnackBar(text: String, state: SnackBarState, modifier: Modifier = Modifier, bottom: SnackBarType = SnackBarType.None, padding: Dp = DefaultBottomPadding) {
    // The parameter named bottom is the icon type, not a position.
    SnackBar(message = text, state = state, modifier = modifier, icon = bottom, bottomPadding = padding)
}

/** The snack bar with a leading icon. */
@Composable
fun ValrazoSnackbar(text: String, snackBarState: SnackBarState, modifier: Modifier = Modifier, leading: SnackBarLeading = SnackBarLeading.None, bottomPadding: Dp = DefaultBottomPadding) {
    // Leaves the icon type unset, so SnackBarLeading.None shows no icon.
    SnackBar(message = text, state = snackBarState, modifier = modifier, leading = leading, bottomPadding = bottomPadding)
}

private val DefaultBottomPadding = 16.dp

/**
 * No leading icon maps to Caution or Default; those styles can come only from an icon type's
 * style.
 */
private fun leadingIconStyle(leading: SnackBarLeading): SnackBarStyles? = when (leading) {
    SnackBarLeading.None -> null
    is SnackBarLeading.Icon -> when (leading.icon) {
        SnackBarIcon.Success -> SnackBarStyles.Success
        SnackBarIcon.Notice -> SnackBarStyles.Notice
        SnackBarIcon.Error -> SnackBarStyles.Error
    }
}

@Composable
private fun SnackBarLayout(
    message: String,
    visible: Boolean,
    iconStyle: SnackBarStyles?,
    action: SnackBarAction,
    bottomPadding: Dp,
    topPadding: Dp?,
    modifier: Modifier,
) {
    // The box fills the parent so that its alignment places the bar. With topPadding set, say to
    // 56dp, the bar sits 56dp below the top and bottomPadding is ignored. Otherwise the bar sits
    // bottomPadding above the bottom. Either way it keeps 20dp from each side.
    Box(
        modifier = modifier.fillMaxSize().padding(start = 20.dp, end = 20.dp, top = topPadding ?: 0.dp, bottom = if (topPadding != null) 0.dp else bottomPadding),
        contentAlignment = if (topPadding != null) Alignment.TopCenter else Alignment.BottomCenter,
    ) {
        // The surrounding box stays composed while hidden; only the bar fades.
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            Row(
                modifier = Modifier.fillMaxWidth().background(SnackBarBackground, RoundedCornerShape(8.dp)).padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // null and Default show no icon. Notice, Caution and Error share one icon and
                // differ only in tint.
                val (iconSet, tint) = when (iconStyle) {
                    null, SnackBarStyles.Default -> null to White
                    SnackBarStyles.Success -> IconSet.ValrazoIcons.CheckLine to Mint
                    SnackBarStyles.Notice -> IconSet.ValrazoIcons.InfoFill to White
                    SnackBarStyles.Caution -> IconSet.ValrazoIcons.InfoFill to Yellow
                    SnackBarStyles.Error -> IconSet.ValrazoIcons.InfoFill to Red
                }
                if (iconSet != null) {
                    Image(painter = iconSet.painterResource(), contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(tint))
                }
                // weight(1f) gives the message whatever width is left over. This keeps the action
                // at the end, and a long message wraps instead of pushing the action out.
                Text(text = message, style = AppTheme.body.textStyle(White), modifier = Modifier.weight(1f))
                // Only a labelled action is drawn, and a tap on its label runs its onClick.
                if (action is SnackBarAction.Labeled) {
                    Text(
                        text = action.label,
                        style = AppTheme.bodyBold.textStyle(Mint),
                        modifier = Modifier.clickable(role = Role.Button, onClick = action.onClick),
                    )
                }
            }
        }
    }
}

/**
 * Near-black at about 90% opacity.
 */
private val SnackBarBackground = Color(0xE6222222)
