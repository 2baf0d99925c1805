/*
 * Renders the body of an ingredient-filter bottom sheet. FilterIngredientBottomSheetLayout always
 * composes a loading spinner driven by the tab state. When loading has finished and ingredients
 * exist, it shows a lazy list headed by a text row. Otherwise it shows an empty-state prompt whose
 * underlined text calls back to open the favourite-ingredient page. Tapping a row passes that
 * ingredient back through onIngredientClick, and the row whose id matches selectedIngredient shows
 * its keyword.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.textStyle
import filter.FilterChip
import color.AppColors
import color.TextColorTokens
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.MyIngredientFavorite
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import info.SpecialInfo
import resources.StringResources

/**
 * Shows or hides a spinner overlay by following the loading lambda, which is read during
 * composition so that a change in its value triggers recomposition. The spinner state is
 * remembered, so the same instance survives recompositions.
 */
@Composable
private fun BottomSheetLoading(isLoading: () -> Boolean) {
    val loading = isLoading()
    val loadingSpinnerState = remember {
        LoadingSpinnerState()
    }
    LoadingSpinner(state = loadingSpinnerState)
    // Keyed on the Boolean, so the effect restarts only when loading flips. show receives the
    // effect's coroutine scope, which is cancelled when the key changes or this composable leaves
    // composition.
    LaunchedEffect(loading) {
        if(loading) loadingSpinnerState.show(this)
        else loadingSpinnerState.hide()
    }
}

/**
 * Prompt shown when the list is empty or still loading: an info icon, a message, a row with an
 * inline link, and a final line of text.
 */
@Composable
private fun FavoriteIngredientEmptyState(
    onClickMyPageIngredient: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(bottom = 60.dp)
                .fillMaxWidth()
        ) {
            Icon(
                painter = IconSet.ValrazoIcons.InfoLine.painterResource(),
                contentDescription = null,
                tint = AppColors.iconGray(),
                modifier = Modifier.size(40.dp)
            )
            VerticalSpacer(spacing = Spacing.SPACING_8)

            Text(
                text = stringResource(id = StringResources.simple_search_input_bottom_sheet_my_page_empty),
                textAlign = TextAlign.Center,
                style = textStyle(AppTheme.messageTypography, TextColorTokens.primary)
            )
            VerticalSpacer(Spacing.SPACING_8)
            // Only the first string is clickable and underlined. pop() closes the link annotation
            // before the trailing string is appended, so tapping that trailing text does not call
            // onClickMyPageIngredient.
            val linkText = buildAnnotatedString {
                pushLink(
                    LinkAnnotation.Clickable(
                        tag = "MyPageIngredient",
                        linkInteractionListener = { _ -> onClickMyPageIngredient() }
                    )
                )
                withStyle(
                    style = textStyle(
                        AppTheme.typography,
                        TextColorTokens.primary
                    ).toSpanStyle()
                        .copy(textDecoration = TextDecoration.Underline)
                ) {
                    append(stringResource(id = StringResources.simple_search_input_bottom_sheet_link_my_page_ingredient))
                }
                pop()
                append(stringResource(id = StringResources.simple_search_input_bottom_sheet_my_page_ingredient1))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = IconSet.ValrazoIcons.MyActive.painterResource(),
                    contentDescription = null,
                    tint = TextColorTokens.primary,
                    modifier = Modifier.size(16.dp)
                )
                Text(
                    text = linkText,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppTheme.typography, TextColorTokens.primary)
                )
            }
            Text(
                text = stringResource(id = StringResources.simple_search_input_bottom_sheet_my_page_ingredient2),
                textAlign = TextAlign.Center,
                style = textStyle(AppTheme.typography, TextColorTokens.primary)
            )
        }
    }
}

/**
 * Chooses between the ingredient list and the empty state from tabState and ingredients. The list
 * scroll position lives in tabState.lazyListState, so it is kept for as long as the caller keeps
 * that state.
 */
@Composable
fun FilterIngredientBottomSheetLayout(
    tabState: SearchProductViewModel.IngredientTabState,
    ingredients: SpecialInfo,
    selectedIngredient: FilterChip? = null,
    onMyFavoriteIngredientPageClick: () -> Unit = {},
    onIngredientClick: (FilterChip) -> Unit = {}
) {
    // Composed outside the branch, so the spinner is present in both cases. While loading, the
    // empty-state prompt is what sits under it.
    BottomSheetLoading { tabState.isLoading() }
    // Both conditions must hold. During loading the else branch runs even when ingredients is
    // non-empty.
    if (!tabState.isLoading() && !ingredients.isEmpty()) {
        LazyColumn(
            state = tabState.lazyListState,
            contentPadding = PaddingValues(
                top = 16.dp,
                bottom = 36.dp
            ),
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection)
        ) {
            // The header is the first lazy item, so it scrolls away together with the rows.
            item {
                MyPageIngredientText()
            }
            itemsIndexed(
                items = ingredients,
                key = { index, item -> "${index}_${item.id}" }
            ) { _, ingredient ->
                ingredient.run {
                    MyIngredientFavorite(
                        isLiked = isSelected,
                        title = title,
                        scanCount = count!!,
                        labels = labels?.joinToString(transform = { ingredient -> ingredient.label }) ?: "",
                        showKeyword = selectedIngredient?.id == id
                    ) {
                        onIngredientClick(this)
                    }
                }
            }
        }
    } else {
        FavoriteIngredientEmptyState(onClickMyPageIngredient = onMyFavoriteIngredientPageClick)
    }
}

/**
 * A single shared connection whose pre-scroll and pre-fling both return zero. It consumes nothing
 * before the list, so the LazyColumn receives the full scroll and fling.
 */
private val nestedScrollConnection = object: NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }
}

/**
 * Non-clickable header version of the empty-state link. It concatenates the same three strings,
 * inserting a space only before the third one.
 */
@Composable
private fun MyPageIngredientText(){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .fillMaxHeight()
            .padding(
                start = 20.dp, end = 20.dp,
                bottom = 12.dp
            )
    ) {
        Icon(
            painter = IconSet.ValrazoIcons.MyActive.painterResource(),
            contentDescription = null,
            tint = TextColorTokens.primary,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = StringResources.simple_search_input_bottom_sheet_link_my_page_ingredient))
                append(stringResource(id = StringResources.simple_search_input_bottom_sheet_my_page_ingredient1))
                append(" " + stringResource(id = StringResources.simple_search_input_bottom_sheet_my_page_ingredient2))
            },
            style = textStyle(
                typography = AppTheme.typography,
                color = TextColorTokens.primary
            )
        )
    }
}
