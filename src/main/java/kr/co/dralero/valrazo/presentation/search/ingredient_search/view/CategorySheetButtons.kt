/*
 * Lays out the bottom sheet's reset and search buttons side by side inside a BoxWithConstraints,
 * splitting the available width between them. Reset only clears the shared category selection.
 * Search passes the current selection to both callbacks and then hides the sheet, so a choice
 * takes effect only on search. The search label shows the count state, and because it is read
 * during composition, the label redraws when the count changes.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.button.Button
import kr.co.valrazo.designsystem.component.button.TextButton
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import buttonstyle.ButtonIcon
import pr.ButtonSize
import pr.ButtonState
import pr.ButtonVariant
import pr.TextButtonSize
import pr.TextButtonState
import pr.TextButtonVariant
import wq.IngredientCategory
import resources.StringResources

class CategorySheetButtons(
    private val innerSelectedCategory: MutableState<IngredientCategory?>,
    private val count: State<Int>,
    private val sendCategoryChange: (IngredientCategory?) -> Unit,
    private val onCategoryChange: (IngredientCategory?) -> Unit,
    private val sheetState: BottomSheetState
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val gap = 8.dp
        val resetWidth = 102.dp
        val density = LocalDensity.current
        // Widths here are in pixels from constraints, and one gap is removed before splitting.
        val rawRemainingWidth = constraints.maxWidth - with(density) { gap.toPx() }
        // Reset takes a 1/3.2 share capped at 102dp: with maxWidth 360px at density 1, 352px / 3.2
        // = 110px, which is capped to 102px and leaves 250px for search.
        val calculatedResetWidth = (rawRemainingWidth / 3.2f * 1f).coerceAtMost(with(density) { resetWidth.toPx() })
        val remainingWidth = with(density) { calculatedResetWidth.toDp() }
        val searchButtonWidth = with(density) { (rawRemainingWidth - calculatedResetWidth).toDp() }
        Button(
            variant = ButtonVariant.Secondary,
            size = ButtonSize.XL,
            text = stringResource(StringResources.reset),
            onClick = remember(innerSelectedCategory) { { innerSelectedCategory.value = null } },
            icon = ButtonIcon.Icon(IconSet.ValrazoIcons.Reset),
            state = ButtonState.Enabled,
            modifier = Modifier.width(width = remainingWidth)
        )
        // Box children share one origin, so the offset of reset width plus gap is what places this
        // button to the right of reset.
        TextButton(
            variant = TextButtonVariant.Primary,
            size = TextButtonSize.XL,
            text = stringResource(StringResources.search_product_filter_count, count.value),
            onClick = remember(
                sendCategoryChange,
                innerSelectedCategory,
                onCategoryChange,
                sheetState
            ) {
                {
                    // Both callbacks receive the same selection value before the sheet hides.
                    sendCategoryChange(innerSelectedCategory.value)
                    onCategoryChange(innerSelectedCategory.value)
                    sheetState.hide()
                }
            },
            state = TextButtonState.Enabled,
            modifier = Modifier
                .offset(
                    x = remainingWidth + gap
                )
                .width(searchButtonWidth)
        )
    }
}
