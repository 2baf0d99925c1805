/*
 * Two Badge overloads draw a text label and a dot without text. Both take the height, padding,
 * font size, dot diameter and colours from the BadgeSize and BadgeColor passed in. The text
 * overload picks a Compose shape from BadgeShape and fills a box of the size's height behind one
 * bold line of text.
 */
package kr.co.valrazo.designsystem.component.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import badgestyle.BadgeType

/** A label badge: the text on the colour's fill, in the given shape and size. */
@Composable
fun Badge(
    shape: BadgeShape,
    size: BadgeSize,
    color: BadgeColor,
    modifier: Modifier = Modifier,
    text: String = "",
) {
    // CAPSULE and CIRCLE both map to CircleShape, which fully rounds the ends. The badge comes out
    // round only when its text is short enough that the width equals the height.
    val badgeShape = when (shape) {
        BadgeShape.RECTANGLE -> RoundedCornerShape(4.dp)
        BadgeShape.CAPSULE, BadgeShape.CIRCLE -> CircleShape
    }
    // The height is fixed, but the width follows the text plus the horizontal padding. The
    // background is set before the padding, so the fill covers the padding too.
    Box(
        modifier = modifier
            .height(size.height)
            .background(color.background, badgeShape)
            .padding(horizontal = size.horizontalPadding),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            style = TextStyle(color = color.content, fontSize = size.fontSize, fontWeight = FontWeight.Bold),
            maxLines = 1,
        )
    }
}

/** A badge without text: DOT draws a small filled circle of the size's dot diameter. */
@Composable
fun Badge(
    type: BadgeType,
    size: BadgeSize,
    color: BadgeColor,
    modifier: Modifier = Modifier,
) {
    // The when lists every BadgeType, and DOT is its only case.
    when (type) {
        BadgeType.DOT -> Box(modifier = modifier.size(size.dot).background(color.background, CircleShape))
    }
}
