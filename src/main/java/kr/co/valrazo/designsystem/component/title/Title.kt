/*
 * Draws a title line from plain or styled text, with an optional description line under it. Its
 * colour, padding and alignment are chosen from the style, the type and an optional explicit
 * padding. Every overload ends in the AnnotatedString version. The String version merges its alias
 * parameters and wraps the text; the named wrappers either fix a type or forward only some of
 * their arguments.
 */
package kr.co.valrazo.designsystem.component.title

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import palette.TextColorTokens
import titlestyle.TitleColor
import titlestyle.TitleDescription
import titlestyle.TitlePadding
import titlestyle.TitleSize
import titlestyle.TitleStyle
import titlestyle.TitleType
import typography.AppTheme

/**
 * The design system's title: the text in the size's bold type, an optional description line under
 * it; a Page title gets the page's side padding, a Sheet title is centred, a Plain one is in the
 * secondary text colour. Screens name the size, type and text differently; each has all its names.
 */
@Composable
fun Title(
    text: String? = null,
    size: TitleSize = TitleSize.M,
    modifier: Modifier = Modifier,
    style: TitleStyle = TitleStyle.Default,
    type: TitleType? = null,
    textType: TitleType? = null,
    description: TitleDescription? = null,
    typography: TitleSize? = null,
    padding: TitlePadding? = null,
    title: String? = null,
) = Title(AnnotatedString(text ?: title.orEmpty()), typography ?: size, modifier, style, type ?: textType, description = description, padding = padding)

/**
 * The text falls back to titleAnnotatedString and then to an empty AnnotatedString, so a call
 * without any text still lays out the column and the description.
 */
@Composable
fun Title(
    text: AnnotatedString? = null,
    size: TitleSize = TitleSize.M,
    modifier: Modifier = Modifier,
    style: TitleStyle = TitleStyle.Default,
    type: TitleType? = null,
    description: TitleDescription? = null,
    padding: TitlePadding? = null,
    titleAnnotatedString: AnnotatedString? = null,
    typography: TitleSize? = null,
) {
    // typography overrides size, so a caller that passes both gets typography's text style.
    @Suppress("NAME_SHADOWING") val size = typography ?: size
    val color = if (style == TitleStyle.Plain) TextColorTokens.secondary else TextColorTokens.primary
    // An explicit padding replaces the Page default instead of adding to it; for example, a Page
    // title with a padding of 0dp by 8dp gets no 20dp sides.
    val padded = when {
        padding != null -> modifier.padding(horizontal = padding.horizontal, vertical = padding.vertical)
        // Only a Page title gets side padding by default; Sheet, Section and null types get none.
        type is TitleType.Page -> modifier.padding(horizontal = 20.dp)
        else -> modifier
    }
    Column(modifier = padded) {
        // A Sheet title fills the width so that the centring has room to take effect; titles of
        // other types keep their own width and the default alignment.
        Text(
            text = text ?: titleAnnotatedString ?: AnnotatedString(""),
            style = size.token.textStyle(color),
            textAlign = if (type == TitleType.Sheet) TextAlign.Center else null,
            modifier = if (type == TitleType.Sheet) Modifier.fillMaxWidth() else Modifier,
        )
        // The description always uses the body text style in the secondary colour, whatever the
        // size or style of the title.
        if (description != null) {
            Text(text = description.text, style = AppTheme.body.textStyle(TextColorTokens.secondary), modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/** A title in the given colour; see [Title]. */
@Composable
fun TitleText(
    text: String? = null,
    titleSize: TitleSize = TitleSize.M,
    modifier: Modifier = Modifier,
    colorStyle: TitleColor = TitleColor.Default,
    titleText: String? = null,
    color: TitleColor? = null,
) = Title(text = text ?: titleText, size = titleSize, modifier = modifier)

/** A section's heading; see [Title]. */
@Composable
fun SectionTitle(text: String, size: TitleSize = TitleSize.M, modifier: Modifier = Modifier, style: TitleStyle = TitleStyle.Default) =
    Title(text = text, size = size, modifier = modifier, style = style, type = TitleType.Section)

/**
 * Differs from the overload above by taking a type instead of a style, so the caller chooses the
 * type while the style stays Default.
 */
@Composable
fun SectionTitle(text: String, size: TitleSize, modifier: Modifier, type: TitleType) =
    Title(text = text, size = size, modifier = modifier, type = type)

/**
 * Passes no type, so the title gets no default padding and no centring.
 */
@Composable
fun HDSTitle(text: String, size: TitleSize = TitleSize.M, modifier: Modifier = Modifier, style: TitleStyle = TitleStyle.Default) =
    Title(text = text, size = size, modifier = modifier, style = style)

/** A sheet's or dialog's heading; see [Title]. */
@Composable
fun DialogTitle(text: String, size: TitleSize = TitleSize.M, type: TitleType = TitleType.Sheet, modifier: Modifier = Modifier) =
    Title(text = text, size = size, modifier = modifier, type = type)

/**
 * Keeps the spans of styled text, such as those added by appendEmphasis, and is centred by default
 * as a Sheet title.
 */
@Composable
fun DialogTitle(text: AnnotatedString, size: TitleSize = TitleSize.M, type: TitleType = TitleType.Sheet, modifier: Modifier = Modifier) =
    Title(text = text, size = size, modifier = modifier, type = type)
