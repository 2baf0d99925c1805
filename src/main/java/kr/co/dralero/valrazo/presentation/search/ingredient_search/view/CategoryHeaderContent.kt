/*
 * Draws one expandable category header inside an AnimatedVisibility scope. The header is a
 * full-width clickable row with the category name, indented by nesting depth, and a tinted arrow
 * icon at the end. The caller supplies the text color and the arrow to show, so nothing here
 * derives them from expanded. A tap builds a HeaderClickHandler from the click callback, the
 * category and the current expanded flag.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kr.co.valrazo.designsystem.foundation.icon.IconSet.ValrazoIcons
import model.IngredientCategory
import typography.AppTheme
import typography.AppTypography
import typography.textStyle
import colors.AppColors

/**
 * Every field is a fixed val, so a changed expanded flag, depth, color or arrow needs a new
 * instance to show up.
 */
internal class CategoryHeaderContent(
    private val onHeaderClick: (IngredientCategory, Boolean) -> Unit,
    private val category: IngredientCategory,
    private val expanded: Boolean,
    private val depth: Int,
    private val textColor: Color,
    private val arrow: ValrazoIcons,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        // Clickable comes before the padding in the chain, so the touch area also covers the 20dp
        // and 13dp padding around the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(Modifier.wrapContentHeight())
                .then(
                    Modifier.clickable(
                        onClick = HeaderClickHandler(onHeaderClick, category, expanded),
                    ),
                )
                .then(Modifier.padding(horizontal = 20.dp, vertical = 13.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the name all the width left after the 24dp icon block, which keeps
            // the arrow at the end. The start padding grows by 20dp per level, so depth 2 puts the
            // text 40dp past the row's own 20dp padding.
            Text(
                text = category.name,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 20.dp * depth),
                style = textStyle(
                    AppTheme.bodyStyle,
                    color = textColor,
                    appTypography = AppTypography.Medium,
                ),
            )
            // With a null contentDescription, screen readers skip the arrow. Its tint is fixed and
            // does not follow textColor.
            Image(
                painter = painterResource(id = arrow.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(AppColors.iconTint),
            )
        }
    }
}
