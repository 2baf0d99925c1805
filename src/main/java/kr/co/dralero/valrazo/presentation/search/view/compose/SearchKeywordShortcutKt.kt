/*
 * Renders a tappable search shortcut row: an optional label, a title and an optional description
 * as one ellipsized line, then an arrow icon and, when a URL is present, a small image. The line
 * is built by three builder extensions called in a fixed order: label, title, description. The
 * label and description helpers insert the "space4" and "space8" inline ids, which resolve only
 * against the inlineContent map declared in SearchKeywordShortcut, so the ids in both places must
 * match. A blank label, description or image URL is skipped rather than drawn empty.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import drawables.PlaceholderDrawables
import imaging.ImageSize
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableModifier
import kr.co.valrazo.designsystem.extentions.dpToSp
import kr.co.valrazo.designsystem.foundation.icon.AppIcon
import palette.BorderColor
import palette.ContentColors
import palette.SurfaceColor
import typography.TypeScale
import typography.textStyle

@Composable
fun SearchKeywordShortcut(
    label: String?,
    title: String,
    description: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickableModifier comes before padding, so the tap area covers the whole 44dp rounded box,
    // horizontal padding included.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    color = SurfaceColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = BorderColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickableModifier(onClick)
                .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text and arrow all the width left after the optional 28dp image.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Empty spacers referenced by the inline content ids in the annotated text
            val inlineContent =
                mapOf(
                    "space4" to
                        InlineTextContent(
                            Placeholder(
                                width = 4.dpToSp(),
                                height = 0.dpToSp(),
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) { },
                    "space8" to
                        InlineTextContent(
                            Placeholder(
                                width = 8.dpToSp(),
                                height = 0.dpToSp(),
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) { }
                )

            // weight with fill = false lets the text take only the width it needs, so the arrow
            // sits right after short text and moves to the end only when the text is long. With
            // maxLines = 1, the combined string is cut at its end, so a long title can hide the
            // description entirely.
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = buildAnnotatedString { appendLabel(label); appendTitle(title); appendDescription(description) },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                inlineContent = inlineContent
            )
            // The arrow has a null contentDescription, so accessibility services skip it.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = AppIcon.Glyph.ArrowRight.painterResource(),
                contentDescription = null,
                tint = ContentColors.iconTint
            )
        }
        // isNullOrBlank() == false rejects null, "" and whitespace-only URLs, and no image slot is
        // reserved in those cases.
        if (imageUrl.isNullOrBlank() == false) {
            // The same placeholder drawable serves as both error and fallback, so a failed load
            // and a null model look alike.
            CoilImage(
                modifier = Modifier.size(28.dp),
                model = imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                error = painterResource(PlaceholderDrawables.imageRes),
                fallback = painterResource(PlaceholderDrawables.imageRes)
            )
        }
    }
}

/**
 * The title is appended unconditionally, even when empty, in title type with the primary colour.
 */
@Composable
private fun AnnotatedString.Builder.appendTitle(title: String) {
    withStyle(textStyle(TypeScale.title, ContentColors.primary).toSpanStyle()) {
        append(title)
    }
}

/**
 * For example, label "Brand" appends "Brand /" in secondary body style, followed by a 4dp gap
 * before the title; a label of "  " appends nothing.
 */
@Composable
private fun AnnotatedString.Builder.appendLabel(label: String?) {
    label
        ?.takeIf { label.isNullOrBlank() == false }
        ?.run {
            withStyle(textStyle(TypeScale.body, ContentColors.secondary).toSpanStyle()) {
                append("${this@run} /")
            }
            // The alternate text " " is used wherever the zero-height placeholder cannot be shown.
            appendInlineContent(id = "space4", alternateText = " ")
        }
}

/**
 * The 8dp gap goes before the description, so nothing trails the title when the description is
 * blank; "Hydra" with "serum" reads "Hydra", 8dp gap, "serum".
 */
@Composable
private fun AnnotatedString.Builder.appendDescription(description: String?) {
    description
        ?.takeIf { description.isNullOrBlank() == false }
        ?.run {
            appendInlineContent(id = "space8", alternateText = " ")
            withStyle(textStyle(TypeScale.body, ContentColors.secondary).toSpanStyle()) {
                append(this@run)
            }
        }
}
