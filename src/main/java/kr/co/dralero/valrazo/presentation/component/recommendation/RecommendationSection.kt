/*
 * Lays out a section header in one row: a weighted text column holding the title and the optional
 * subtitle, followed by the optional more link at the end.
 */
package kr.co.dralero.valrazo.presentation.component.recommendation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import palette.TextColorTokens
import typography.AppTypography

/**
 * The header of a recommendation section: its title, the subtitle under it when there is one, and
 * a "more" link, shown only when the section [hasMore], that runs [onMoreClick].
 */
@Composable
fun RecommendationSection(
    title: String,
    subTitle: String = "",
    onMoreClick: () -> Unit = {},
    hasMore: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Fills the width with 20dp padding at each side and aligns its children to the bottom, so the
    // more link lines up with the lower edge of the title block.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Weight 1 gives the text column all the width the link does not use, which keeps the link
        // at the row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = title, style = AppTypography.title.textStyle(TextColorTokens.primary))
            // An empty subtitle, the default, shows no second line.
            if (subTitle.isNotEmpty()) {
                Text(text = subTitle, style = AppTypography.body2.textStyle(TextColorTokens.tertiary))
            }
        }
        if (hasMore) {
            Text(
                text = "더보기",
                style = AppTypography.caption.textStyle(TextColorTokens.secondary),
                modifier = Modifier.clickable(role = Role.Button, onClick = onMoreClick),
            )
        }
    }
}
