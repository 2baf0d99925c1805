/*
 * Draws the shopping tab's top bar as one horizontal row, as tall as TopBarComponent.height(). The
 * row holds a rounded search pill that shows the title and a search icon, followed by a right-hand
 * icon button with an optional badge. Taps are passed to the callbacks carried by titleType and
 * rightIcon. BadgeIconBox sizes the touch target and centres the icon, and BadgeIcon draws the
 * image with its badge on top.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.RightIcon
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.Title.TitleType
import resources.R
import theme.AppColors
import theme.TextColors
import typography.AppTypography
import typography.textStyle

/**
 * Emits the image and the badge container as siblings, so they stack inside whatever Box the
 * caller provides.
 */
@Composable
private fun BadgeIcon(modifier: Modifier, @DrawableRes icon: Int, badgeText: String?, description: String) {
    Image(
        painter = painterResource(id = icon),
        contentDescription = description,
        modifier = modifier,
    )

    // Fills the caller's 44dp box and is inset 2dp from the end and 8dp from the bottom, so the
    // badge sits near the icon's lower corner rather than at the box edge.
    Box(
        Modifier
            .fillMaxSize()
            .padding(end = 2.dp, bottom = 8.dp),
    ) {
        // When badgeText is null, only the empty container is drawn and no badge appears.
        if (badgeText != null) {
            Badge(
                shape = BadgeShape.CIRCLE,
                size = BadgeSize.S,
                color = BadgeColor.DEEP_RED,
                modifier = Modifier.align(Alignment.BottomEnd),
                text = badgeText,
            )
        }
    }
}

/**
 * Adapts a RightIcon's fields to BadgeIcon and makes the whole square tappable.
 */
@Composable
private fun BadgeIconBox(modifier: Modifier = Modifier, rightIcon: RightIcon) {
    // The clickable comes before size, so the full 44dp square responds to taps, not just the 24dp
    // icon.
    Box(
        modifier = modifier
            .clickable(onClick = rightIcon.onClick)
            .size(44.dp),
    ) {
        // Draws the 24dp icon centred in the 44dp box, which leaves 10dp of touch padding on each
        // side.
        BadgeIcon(
            Modifier
                .size(24.dp)
                .align(Alignment.Center),
            rightIcon.icon,
            rightIcon.badgeText,
            rightIcon.description,
        )
    }
}

/**
 * 쇼핑 탭 상단바
 */
@Composable
fun ShoppingTabTopBar(titleType: TitleType, rightIcon: RightIcon.Type, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(TopBarComponent.height())
            .background(AppColors.Background()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading 20dp gap; the pill's weight(1f) then takes all width not used by the gaps and
        // the right icon.
        Spacer(modifier = Modifier.width(20.dp))
        // The tap has no ripple because indication is null. Vertical padding is applied before the
        // background, so the CircleShape pill is inset 8dp top and bottom within the bar.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = titleType.onClick,
                )
                .weight(1f)
                .fillMaxHeight()
                .padding(vertical = 8.dp)
                .background(AppColors.SearchBar(), CircleShape)
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) pushes the search icon to the pill's right end, and long titles are cut
            // to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                text = titleType.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(AppTypography.title, TextColors.primary),
            )
            // The clickable sits after the paddings, so only the 24dp icon area triggers
            // onSearchClick. Taps elsewhere on the pill go to titleType.onClick.
            Image(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxHeight()
                    .padding(start = 8.dp, end = 12.dp)
                    .clickable(onClick = titleType.onSearchClick)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.search),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppColors.Icon()),
            )
        }

        // Gap on each side of the right icon, giving the pill and the bar's end equal spacing.
        Spacer(modifier = Modifier.width(10.dp))
        BadgeIconBox(rightIcon = rightIcon)
        Spacer(modifier = Modifier.width(10.dp))
    }
}
