/*
 * Draws one tappable point-exchange banner as a rounded card. The card holds a 44dp image, a
 * one-line title and description, and a fixed-label button pill, with background, border and
 * button colors all taken from PointExchange. Impressions are reported through the impression
 * modifier, keyed on the pointExchange value. A tap anywhere on the row calls onClick, and the
 * pill has no click handler of its own. The description keeps each span's color, while its size,
 * weight and letter spacing come from the emphasis style.
 */
package kr.co.dralero.valrazo.presentation.shopping.view.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ar.PointExchange
import bs.AppColors
import bs.TextColors
import es.TextStyles
import es.toTextStyle
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import imageconfig.ImageSize
import resources.StringResources

@Composable
fun PointExchangeBanner(
    pointExchange: PointExchange,
    modifier: Modifier = Modifier,
    onImpression: () -> Unit,
    onClick: () -> Unit
) {
    // The same shape is shared by background and border, so the fill and the 1dp outline have
    // matching 16dp corners.
    val shape = RoundedCornerShape(16.dp)

    // Clicks use a ripple with a fully transparent color
    CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
        // Modifier order matters here. Impression and clickable come before background, border and
        // padding, so the tap area covers the whole row, including the 12dp and 18dp insets.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .impression(
                    key = pointExchange,
                    onImpression = { onImpression() }
                )
                .clickable {
                    onClick()
                }
                .background(
                    color = pointExchange.backgroundColor,
                    shape = shape
                )
                .border(
                    width = 1.dp,
                    color = pointExchange.borderColor,
                    shape = shape
                )
                .padding(start = 12.dp, top = 12.dp, end = 18.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CoilImage(
                model = pointExchange.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier.size(44.dp)
            )
            // weight(1f) gives the text column whatever width is left after the image and the
            // button. Long text is then ellipsized rather than pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = pointExchange.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.title.toTextStyle(TextColors.primary)
                )
                // Keeps each span's color but takes size, weight and letter spacing from the emphasis style
                val description = buildAnnotatedString {
                    // The builder starts empty, so the appended description begins at offset 0.
                    // The source span offsets therefore still point at the same characters here.
                    append(pointExchange.description)
                    // The emphasis style is resolved once, outside the loop, and only its
                    // fontSize, fontWeight and letterSpacing are used.
                    val emphasisStyle = TextStyles.emphasis.toTextStyle()
                    // Example: a description with one colored span over 5 to 9 gets one extra
                    // style over 5 to 9 with that color plus the emphasis metrics. With no spans,
                    // the text renders entirely in the body style.
                    for (range in pointExchange.description.spanStyles) {
                        // The added style sits on top of the appended spans, so where they overlap
                        // its attributes take precedence.
                        addStyle(
                            SpanStyle(
                                color = range.item.color,
                                fontSize = emphasisStyle.fontSize,
                                fontWeight = emphasisStyle.fontWeight,
                                letterSpacing = emphasisStyle.letterSpacing
                            ),
                            range.start,
                            range.end
                        )
                    }
                }
                // The body style is the base for the whole line, and the span styles added above
                // override size, weight and spacing only inside their ranges.
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.body.toTextStyle(TextColors.primary)
                )
            }

            // The label comes from a string resource rather than PointExchange. wrapContentHeight
            // after the padding centers the text vertically inside the fixed 32dp height.
            Text(
                text = stringResource(StringResources.do_point_exchange),
                modifier = Modifier
                    .wrapContentWidth()
                    .height(32.dp)
                    .background(
                        color = pointExchange.buttonColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 12.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                style = TextStyles.caption.toTextStyle(AppColors.buttonText)
            )
        }
    }
}
