/*
 * Draws one row of the ingredient-search favorites list: an include/exclude badge, a text block
 * and a small primary button. MyIngredientFavorite is the only public entry point. It lays out the
 * private IncludeOrExclude and Folder composables and the button from left to right. Its Boolean
 * flags pick colors, icons, the button state and the button label. The caller's onClick is handed
 * only to the button's clickCallback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.textStyle
import color.AppColors
import color.TextColorTokens
import res.DrawableResources
import resources.StringResources
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.valrazo.designsystem.component.button.DesignSystemButton
import button.ButtonStyleEnum
import button.ButtonSize
import button.ButtonState

/**
 * Puts the name and its count on one line above a caption line, with 2dp between them and the pair
 * centered vertically when the column has spare height.
 */
@Composable
private fun Folder(
    name: String,
    count: Int,
    subName: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // With weight(1f, fill = false) a long name shrinks and ends in an ellipsis so the
            // count keeps its room. A short name takes only its own width, so the count follows it
            // 8dp later instead of sitting at the row's far end.
            Text(
                text = name,
                style = AppTheme.body.textStyle(TextColorTokens.primary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, fill = false)
            )

            Text(
                text = count.toCommaString(),
                style = AppTheme.body.textStyle(TextColorTokens.secondary),
                modifier = Modifier
            )

        }
        // Unlike the one-line name, the caption may wrap to two lines before it is cut with an
        // ellipsis.
        Text(
            text = subName,
            style = AppTheme.caption.textStyle(TextColorTokens.tertiary),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows a 40dp rounded tile with a 24dp icon. True gives a thumbs-up on the green surface color
 * and false gives a thumbs-down on the gray outline color. The null contentDescription leaves the
 * icon unlabeled for accessibility services.
 */
@Composable
private fun IncludeOrExclude(include:Boolean){
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = when(include){
                    true -> AppColors.greenSurface()
                    false -> AppColors.grayOutline()
                },
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(
                when(include){
                    true -> DrawableResources.ic_3d_thumbsup
                    false -> DrawableResources.ic_3d_thumbsdown
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun MyIngredientFavorite(
    include: Boolean,
    name: String,
    count: Int,
    subName: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 14.dp)
    ) {
        IncludeOrExclude(include)
        // weight(1f, false) lets Folder shrink when its text is long, so the badge and button stay
        // in view. When the text is short, SpaceBetween spreads the leftover space and moves the
        // button to the row's end.
        Folder(
            name = name,
            count = count,
            subName = subName,
            modifier = Modifier.padding(start = 8.dp, end = 16.dp).weight(1f, false)
        )
        DesignSystemButton(
            style = ButtonStyleEnum.Primary,
            size = ButtonSize.S,
            state = when(isSelected){
                true -> ButtonState.Disabled
                false -> ButtonState.Enabled
            },
            text = when(isSelected){
                true -> stringResource(StringResources.simpe_search_input_bottom_sheet_button_disabled)
                false -> stringResource(StringResources.simpe_search_input_bottom_sheet_button_enabled)
            },
            clickCallback = onClick
        )
    }
}
