/*
 * Defines the data for one bottom bar entry and the composables that draw it. Both public
 * HDSBottomBarItem overloads lead to HDSBottomBarItemImpl, which sizes a box and stacks an icon
 * over a text label. For new entries it also lays a dot badge over the top end. HDSBottomBarIcon
 * picks the active or inactive icon and chooses how to draw it by its runtime type. The public
 * overloads pass no colors, sizes or typographies, so the impl's default instances apply.
 */
package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeSize
import badgestyle.BadgeType
import coil.compose.AsyncImage
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import textstyle.textStyleOf


/**
 * Icons are typed Any so one field can hold an IconSet, a Painter or any model Coil can load.
 * Because inactiveIcon defaults to activeIcon, an item given one icon shows the same image in both
 * states and differs only by color when tinted.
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


@Composable
fun HDSBottomBarItem(text: String, activeIcon: Any, inactiveIcon: Any, iconPlaceHolder: Painter?, iconTint: Boolean, active: Boolean, isNew: Boolean, modifier: Modifier = Modifier) {
    HDSBottomBarItemImpl(text, activeIcon, inactiveIcon, iconPlaceHolder, iconTint, active, isNew, modifier)
}

@Composable
fun HDSBottomBarItem(item: HDSBottomBarItem, modifier: Modifier = Modifier) {
    // Copies the data class into the flat overload field by field, so a new field must be added to
    // both overloads and to the impl.
    HDSBottomBarItem(item.text, item.activeIcon, item.inactiveIcon, item.iconPlaceHolder, item.iconTint, item.active, item.isNew, modifier)
}

@Composable
internal fun HDSBottomBarItemImpl(text: String, activeIcon: Any, inactiveIcon: Any, iconPlaceHolder: Painter?, iconTint: Boolean,
                                  active: Boolean, isNew: Boolean,
                                  modifier: Modifier = Modifier,
                                  colors: HDSBottomBarColors = HDSBottomBarColors(),
                                  sizes: HDSBottomBarSizes = HDSBottomBarSizes(),
                                  typographies: HDSBottomBarTypographies = HDSBottomBarTypographies()) {
    // TopEnd alignment anchors the badge to the box's upper right corner, while the full-width
    // column keeps the icon and label centered.
    Box(modifier = modifier
            .width(sizes.width())
            .height(sizes.height()),
        contentAlignment = Alignment.TopEnd) {
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // 2-1. icon
            HDSBottomBarIcon(activeIcon = activeIcon,
                inactiveIcon = inactiveIcon,
                placeHolder = iconPlaceHolder,
                tint = iconTint,
                active = active,
                colors = colors,
                modifier = Modifier
                    .width(sizes.iconWidth())
                    .height(sizes.iconHeight()))

            // 2-2. text
            Text(
                text = text,
                style = textStyleOf(typographies.textStyle(), colors.textColor(isActive = active))
            )
        }

        if (isNew) {
            // The badge comes after the column in the box, so it is drawn over the icon area; the
            // offsets move it 3dp down and 8dp left of the corner.
            Badge(BadgeType.DOT,
                size = BadgeSize.XS,
                color = BadgeColor.DEEP_RED, modifier = Modifier
                    .offset(y = 3.dp)
                    .offset(x = (-8).dp))
        }
    }
}

@Composable
private fun HDSBottomBarIcon(activeIcon: Any, inactiveIcon: Any, placeHolder: Painter?, tint: Boolean, active: Boolean,
                             colors: HDSBottomBarColors, modifier: Modifier = Modifier) {
    // Only the chosen icon decides the drawing path below, and only the Coil path uses
    // placeHolder, as its error image.
    val icon = if (active) activeIcon else inactiveIcon
    // A null filter draws the image in its own colors, which suits multicolor icons or photos.
    val colorFilter = if (tint) ColorFilter.tint(colors.iconColor(active)) else null
    // Design-system icons and painters are drawn directly; any other model is loaded through Coil
    when (icon) {
        is IconSet -> Image(painter = icon.painterResource(), contentDescription = null, modifier = modifier, colorFilter = colorFilter)
        is Painter -> Image(painter = icon, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
        else -> AsyncImage(model = icon, contentDescription = "", modifier = modifier, error = placeHolder, colorFilter = colorFilter)
    }
}
