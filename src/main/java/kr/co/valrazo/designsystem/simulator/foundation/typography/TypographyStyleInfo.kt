/*
 * Names each step of the type scale and pairs it with its typography token; all() returns a fixed
 * list of eight, from Headline to Small, in display order, and the typography sheet draws one row
 * per entry. Title and Caption Bold come from calls on AppTheme, the rest from its properties.
 */
package kr.co.valrazo.designsystem.simulator.foundation.typography

import androidx.compose.ui.unit.TextUnit
import typography.AppTheme
import typography.TypographyToken

/** A named step of the type scale, as the typography sheet offers it. */
data class TypographyStyleInfo(val name: String, val style: TypographyToken) {
    /**
     * Both values are read from the token on each access rather than stored, so they always match
     * the paired style.
     */
    val letterSpacing: TextUnit get() = style.letterSpacing
    val lineHeight: TextUnit get() = style.lineHeight

    companion object {
        fun all(): List<TypographyStyleInfo> = listOf(
            TypographyStyleInfo("Headline", AppTheme.headline),
            TypographyStyleInfo("Title", AppTheme.title()),
            TypographyStyleInfo("Subtitle", AppTheme.subtitle),
            TypographyStyleInfo("Body", AppTheme.body),
            TypographyStyleInfo("Body Bold", AppTheme.bodyBold),
            TypographyStyleInfo("Caption", AppTheme.caption),
            TypographyStyleInfo("Caption Bold", AppTheme.captionBold()),
            TypographyStyleInfo("Small", AppTheme.small),
        )
    }
}
