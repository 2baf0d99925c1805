/*
 * Shows the user's selected ingredients in a bottom sheet. A header row shows the selection count
 * and a reset action. Below it, include/exclude chips filter the list, and a search button floats
 * at the bottom. The public composable draws the header and hands the list, flags and callbacks to
 * a private content composable. That composable owns the include/exclude flag and reports it
 * upward through onFilterChanged. It also measures the floating button so the list can reserve
 * matching bottom space. Removing, resetting and searching are all sent to the caller; none of
 * these composables change the selection themselves.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import buttonstyle.ButtonIcon
import button.ButtonSize
import button.ButtonState
import button.ButtonVariant
import button.LabelButtonSize
import button.LabelButtonState
import button.LabelButtonVariant
import chip.ChipFill
import chip.ChipSize
import chip.ChipState
import chip.ChipVariant
import colors.AppColors
import colors.TextColorTokens
import imageconfig.ImageSize
import info.SpecialInfo
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import androidx.compose.foundation.clickable
import kr.co.valrazo.designsystem.component.button.ActionButton
import kr.co.valrazo.designsystem.component.button.LabelButton
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Gap
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheet
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import model.EwgGrade
import ingredient.SelectionItem as IngredientItem
import resources.StringResources
import title.TitleDecoration
import title.TitleSize
import typography.AppTheme
import typography.textStyle

/**
 * Entry point for the sheet. selectedIngredients and isMaxReached are read on each recomposition,
 * so the caller must pass a new selection after handling onRemoveIngredient or onReset for the UI
 * to change.
 */
@Composable
fun IngredientSelectionBottomSheet(
    sheetState: BottomSheetState,
    selectedIngredients: SpecialInfo,
    initialFilterIncluded: Boolean = true,
    isMaxReached: Boolean = false,
    onRemoveIngredient: (IngredientItem) -> Unit = {},
    onSearchProduct: () -> Unit = {},
    onFilterChanged: (Boolean) -> Unit = {},
    onReset: () -> Unit = {},
) {
    BottomSheet(
        sheetState = sheetState,
    ) {
        // The count string is formatted with the size of the whole selection, not the filtered
        // tab. For example, two included and one excluded item yields a count of 3.
        val totalCountText = stringResource(
            StringResources.ingredient_search_select_cta_total_count,
            selectedIngredients.size
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is skipped when the formatted string is blank, and the reset button then
            // sits alone, centered by the row's arrangement.
            if (totalCountText.isNotBlank()) {
                Title(
                    buildAnnotatedString {
                        // The whole count turns red once isMaxReached is true, matching the
                        // disabled state and text of the bottom button.
                        withStyle(
                            SpanStyle(
                                color = if (isMaxReached) {
                                    TextColorTokens.red()
                                } else {
                                    TextColorTokens.black()
                                }
                            )
                        ) {
                            append(totalCountText)
                        }
                    },
                    TitleSize.M,
                    Modifier.weight(1f),
                    TitleDecoration.Plain,
                )
            }
            // Reset is disabled while the selection is empty, so onReset can only fire when there
            // is something to clear.
            LabelButton(
                variant = LabelButtonVariant.Secondary,
                size = LabelButtonSize.XS,
                state = if (selectedIngredients.isNotEmpty()) LabelButtonState.Enabled
                else LabelButtonState.Disabled,
                text = stringResource(StringResources.ingredient_search_select_bottom_sheet_reset),
                icon = ButtonIcon.Icon(IconSet.Icons.Reset),
                onClick = onReset,
            )
        }
        Gap(Spacing.SPACING_8)
        IngredientSelectionBottomSheetContent(
            selectedIngredients = selectedIngredients,
            initialFilterIncluded = initialFilterIncluded,
            isMaxReached = isMaxReached,
            onRemoveIngredient = onRemoveIngredient,
            onSearchProduct = onSearchProduct,
            onFilterChanged = onFilterChanged,
        )
    }
}

@Composable
private fun IngredientSelectionBottomSheetContent(
    selectedIngredients: SpecialInfo,
    initialFilterIncluded: Boolean = true,
    isMaxReached: Boolean = false,
    onRemoveIngredient: (IngredientItem) -> Unit = {},
    onSearchProduct: () -> Unit = {},
    onFilterChanged: (Boolean) -> Unit = {},
) {
    // Keying remember on initialFilterIncluded resets the local tab choice whenever the caller
    // passes a different initial value. Otherwise, chip taps update this state locally without
    // waiting for the parent.
    var isFilterIncluded by remember(initialFilterIncluded) { mutableStateOf(initialFilterIncluded) }
    // Starts at 0 and is filled in by onSizeChanged on the bottom button. The first frame
    // therefore has no bottom padding, and the list recomposes with the real height once it is
    // measured.
    var bottomButtonHeightPx by remember { mutableIntStateOf(0) }

    // Recomputed only when the selection or the tab flag changes. Items whose isIncluded differs
    // from the active tab are hidden here but still counted in the totals.
    val filteredIngredients = remember(selectedIngredients, isFilterIncluded) {
        selectedIngredients.filter { it.isIncluded == isFilterIncluded }
    }

    // Runs on first composition as well as on every change. The caller therefore receives the
    // initial flag once without any tap, and a repeated tap on the already selected chip reports
    // nothing.
    LaunchedEffect(isFilterIncluded) {
        onFilterChanged(isFilterIncluded)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        FilterChipsRow(
            selectedIngredients = selectedIngredients,
            isFilterIncluded = isFilterIncluded,
            onFilterChanged = { isFilterIncluded = it },
        )

        // The list and the button share this Box. The button is aligned to the bottom and drawn
        // over the list, which is why its height is fed back as list padding.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            IngredientList(
                filteredIngredients = filteredIngredients,
                onRemoveIngredient = onRemoveIngredient,
                bottomButtonHeightPx = bottomButtonHeightPx,
            )

            // The button receives the total selection size, so it stays enabled even when the
            // visible tab is empty, as long as some item is selected.
            BottomActionButton(
                totalCount = selectedIngredients.size,
                onSearchProduct = onSearchProduct,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { size ->
                        bottomButtonHeightPx = size.height
                    },
                isMaxReached = isMaxReached,
            )
        }
    }
}

// region 필터 칩 

@Composable
private fun FilterChipsRow(
    selectedIngredients: SpecialInfo,
    isFilterIncluded: Boolean,
    onFilterChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.white())
            .padding(
                horizontal = 20.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both counts scan the full selection, so the two chip numbers always add up to the
        // selection size.
        val includedCount = selectedIngredients.count { it.isIncluded }
        val excludeCount = selectedIngredients.count { !it.isIncluded }

        val includeText = stringResource(
            StringResources.ingredient_search_select_bottom_sheet_chip_include,
            includedCount
        )
        // Each chip only reports a fixed boolean, and the Selected state is derived from the flag
        // passed in, so exactly one chip appears selected at a time.
        Chip(
            text = includeText,
            variant = ChipVariant.Default,
            fill = ChipFill.Line,
            size = ChipSize.S,
            state = if (isFilterIncluded) ChipState.Selected
            else ChipState.Enabled,
            onClick = { onFilterChanged(true) },
        )

        val excludeText = stringResource(
            StringResources.ingredient_search_select_bottom_sheet_chip_exclude,
            excludeCount
        )
        Chip(
            text = excludeText,
            variant = ChipVariant.Default,
            fill = ChipFill.Line,
            size = ChipSize.S,
            state = if (!isFilterIncluded) ChipState.Selected
            else ChipState.Enabled,
            onClick = { onFilterChanged(false) },
        )
    }
}
// endregion 

// region 리스트

@Composable
private fun IngredientList(
    filteredIngredients: List<IngredientItem>,
    onRemoveIngredient: (IngredientItem) -> Unit,
    bottomButtonHeightPx: Int,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Converts the measured button height from pixels to dp with the current density so that
    // padding matches the overlaid button exactly.
    val bottomPadding = with(density) { bottomButtonHeightPx.toDp() }

    // The empty state uses the same bottom padding, so its icon and message are centered in the
    // area above the button rather than behind it.
    if (filteredIngredients.isEmpty()) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = IconSet.Icons.InfoLine.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppColors.noneGrade(),
            )
            Text(
                text = stringResource(StringResources.ingredient_search_select_bottom_sheet_empty_message),
                style = textStyle(AppTheme.bodyRegular(), TextColorTokens.gray()),
            )
        }
    } else {
        // contentPadding, rather than a padding modifier, lets rows scroll under the faded button
        // edge while still allowing the last row to scroll fully into view.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            // Lazy keys must be unique within the list. Each subtype gets its own prefix, so equal
            // ids from different subtypes do not collide, while a repeated id within one subtype
            // would still clash.
            items(
                items = filteredIngredients,
                key = { ingredient ->
                    when (ingredient) {
                        is IngredientItem.Dictionary -> "dict_${ingredient.id}"
                        is IngredientItem.AutoComplete -> "ingredient_${ingredient.id}"
                        is IngredientItem.MyIngredient -> "auto_${ingredient.id}"
                        is IngredientItem.Ingredient -> "folder_${ingredient.id}"
                    }
                },
            ) { ingredient ->
                IngredientListItem(
                    ingredient = ingredient,
                    onRemove = { onRemoveIngredient(ingredient) },
                )
            }
        }
    }
}

@Composable
private fun IngredientListItem(
    ingredient: IngredientItem,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The leading visual depends on the subtype. AutoComplete and Ingredient show a grade
            // badge, Dictionary shows its image at 24 dp, and MyIngredient shows nothing, so its
            // name starts at the left edge.
            when (ingredient) {
                is IngredientItem.AutoComplete, is IngredientItem.Ingredient -> {
                    EwgGradeBadge(grade = ingredient.grade)
                }

                is IngredientItem.Dictionary -> {
                    CoilImage(
                        ingredient.imageUrl,
                        null,
                        ImageSize.S,
                        modifier = Modifier.size(24.dp),
                    )
                }

                is IngredientItem.MyIngredient -> { /* do nothing */
                }
            }
            // The name is limited to one line with an ellipsis because the weighted inner Row
            // leaves the close icon a fixed slot on the right.
            Text(
                text = ingredient.name,
                style = textStyle(AppTheme.bodyMedium(), TextColorTokens.black()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Only the 20 dp icon is clickable, not the whole row. A tap calls onRemove, which
        // forwards this exact item to the caller.
        Icon(
            painter = IconSet.Icons.Close.painterResource(),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable(onClick = onRemove),
            tint = AppColors.iconColor(),
        )
    }
}

@Composable
private fun EwgGradeBadge(
    grade: String?,
    modifier: Modifier = Modifier
) {
    // When the grade string does not map to an EwgGrade, the badge returns early and draws
    // nothing, so the name moves into its place.
    val ewgGrade = EwgGrade.fromValue(grade) ?: return

    // The circle colour comes from the parsed enum, while the label below uses the raw string, so
    // the two are chosen independently.
    val badgeColor = when (ewgGrade) {
        EwgGrade.GREEN -> AppColors.greenGrade()
        EwgGrade.YELLOW -> AppColors.yellowGrade()
        EwgGrade.RED -> AppColors.redGrade()
        EwgGrade.NONE -> AppColors.noneGrade()
    }

    Box(
        modifier = modifier
            .size(24.dp)
            .background(badgeColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The label shows the raw grade with underscores turned into hyphens, for example "1_2"
        // becomes "1-2". A blank or null grade that still passed parsing shows "-".
        Text(
            text = grade?.takeIf { it.isNotBlank() }?.replace("_", "-") ?: "-",
            style = textStyle(AppTheme.captionBold(), AppColors.white()),
        )
    }
}
// endregion 

// region 하단 버튼

@Composable
private fun BottomActionButton(
    totalCount: Int,
    onSearchProduct: () -> Unit,
    modifier: Modifier = Modifier,
    isMaxReached: Boolean = false,
) {
    // This Column is what onSizeChanged measures, so the reserved list padding includes the 24 dp
    // gradient strip as well as the button.
    Column(modifier = modifier) {
        // Fade from transparent into the button background above the button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.white())))
        )

        // The button text switches to the disabled wording while the maximum is reached, in step
        // with the red header count.
        val buttonText = if (isMaxReached) {
            stringResource(StringResources.ingredient_search_select_cta_button_disabled)
        } else {
            stringResource(StringResources.ingredient_search_select_cta_button)
        }

        // The button is enabled only when at least one ingredient is selected and the maximum is
        // not reached. For example, a count of 3 with isMaxReached set to true leaves it disabled.
        // The white background under the padding hides list rows that scroll beneath it.
        ActionButton(
            text = buttonText,
            variant = ButtonVariant.Primary,
            size = ButtonSize.XL,
            state = if (totalCount > 0 && !isMaxReached) ButtonState.Enabled
            else ButtonState.Disabled,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.white())
                .padding(
                    start = 20.dp,
                    top = 12.dp,
                    end = 20.dp,
                    bottom = 16.dp
                ),
            onClick = onSearchProduct,
        )
    }
}
// endregion
