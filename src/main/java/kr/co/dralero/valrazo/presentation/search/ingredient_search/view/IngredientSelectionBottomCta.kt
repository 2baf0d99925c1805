/*
 * Renders the bottom call-to-action panel for ingredient selection: a tappable summary strip with
 * a handle icon and total, include and exclude counts, and below it a full-width search button.
 * The composable holds no state of its own, so every count and flag comes from the caller and each
 * tap goes out through the two callbacks. The single isMaxReached flag switches the total-count
 * colour and the button's state and label together.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designbutton.ButtonSize
import designbutton.ButtonState
import designbutton.ButtonType
import designcolor.AppColors
import designtypography.AppTheme
import designtypography.toTextStyle
import androidx.compose.foundation.clickable
import kr.co.valrazo.designsystem.component.button.DesignSystemButton
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import resources.StringResources

/**
 * The three counts are formatted independently into their string resources; nothing here relates
 * them to each other.
 */
@Composable
internal fun IngredientSelectionBottomCta(
    totalCount: Int,
    includeCount: Int,
    excludeCount: Int,
    modifier: Modifier = Modifier,
    isMaxReached: Boolean = false,
    onExpand: () -> Unit = {},
    onSearchProduct: () -> Unit = {},
) {
    // The shadow and the background share this one shape, so the shadow follows the rounded top
    // corners and the square bottom edge.
    val topCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    // Stacks the expandable summary area above the button, so the button always sits at the bottom
    // edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 12.dp,
                shape = topCornerShape,
                spotColor = Color(0x1E000000),
            )
            .background(
                color = AppColors.surface,
                shape = topCornerShape,
            ),
    ) {
        // The handle and the count row form one clickable region, so a tap anywhere above the
        // button calls onExpand. The button sits outside this column, so its taps never reach
        // onExpand.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onExpand),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Decorative only, so there is no content description; the click target is the
                // enclosing column, not the icon.
                Icon(
                    painter = IconSet.Glyph.ArrowUpFill.painterResource(),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.Black,
                )
            }

            // SpaceBetween pushes the total count to the start and the include/exclude pair to the
            // end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 4.dp, end = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When isMaxReached is true the total switches to the highlight colour, the same
                // colour the exclude count uses.
                Text(
                    text = stringResource(
                        StringResources.ingredient_search_select_cta_total_count,
                        totalCount
                    ),
                    style = AppTheme.body1.toTextStyle(
                        if (isMaxReached) AppColors.highlight else AppColors.textDefault
                    ),
                )

                // Keeps the include and exclude captions 12dp apart, top-aligned with each other.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(
                            StringResources.ingredient_search_select_cta_include_count,
                            includeCount
                        ),
                        style = AppTheme.caption.toTextStyle(AppColors.primary),
                    )
                    Text(
                        text = stringResource(
                            StringResources.ingredient_search_select_cta_exclude_count,
                            excludeCount
                        ),
                        style = AppTheme.caption.toTextStyle(AppColors.highlight),
                    )
                }
            }
        }

        // The background is applied before the padding, so the white fill covers the 20dp side
        // margins as well as the button area.
        DesignSystemButton(
            type = ButtonType.Primary,
            size = ButtonSize.XL,
            state = if (isMaxReached) ButtonState.Disabled else ButtonState.Enabled,
            modifier = Modifier
                .background(Color.White)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp)
                .fillMaxWidth(),
            text = if (isMaxReached) {
                // With isMaxReached true the button gets ButtonState.Disabled and this label; with
                // false it gets Enabled and the normal label. Both choices come from the same
                // flag, so they never disagree.
                stringResource(StringResources.ingredient_search_select_cta_button_disabled)
            } else {
                stringResource(StringResources.ingredient_search_select_cta_button)
            },
            onClick = onSearchProduct,
        )
    }
}
