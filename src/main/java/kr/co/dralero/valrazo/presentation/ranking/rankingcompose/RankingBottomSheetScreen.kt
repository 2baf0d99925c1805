/*
 * Chooses and shows one bottom sheet based on the current event from the activity-scoped
 * RankingComposeViewModel. A Shortcut event shows ranking shortcuts, and a Category event shows
 * mapped categories. A Brand event reads brand, keyword and selection state from RankingViewModel
 * and draws a BrandSheet. Picking a shortcut or a category changes the selection in the activity
 * view model and then calls onDismiss. Brand clicks go out through onBrandClick instead. Every
 * callback defaults to a do-nothing object, so callers pass only the ones they need.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.BrandSheet
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.CategorySheet
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.ShortcutSheet
import qq.ShortcutItem
import sq.CategoryMapper

@Composable
fun RankingBottomSheetRoute(
    activityViewModel: RankingComposeViewModel = viewModel(),
    viewModel: RankingViewModel = viewModel(),
    onDismiss: () -> Unit = NoOpDismissAction,
    onBrandClick: (Int) -> Unit = NoOpBrandClickAction,
    onError: (Throwable) -> Unit = NoOpErrorAction,
    bottomSheetEventTypeIsBrand: () -> Unit = NoOpEventTypeAction,
    bottomSheetShortcutClick: (String) -> Unit = NoOpSearchAction,
    bottomSheetShortcutImpression: (ShortcutItem) -> Unit = NoOpShortcutImpressionAction
) {
    // Reading the LiveData through observeAsState makes this composable recompose whenever a new
    // bottom-sheet event is posted.
    val bottomSheetEvent = readBottomSheetEvent(
        activityViewModel.bottomSheetEvents.observeAsState()
    )
    when (bottomSheetEvent) {
        is BottomSheetEvent.Shortcut -> {
            // On a click, the item's title is passed to the caller, the ranking is selected by
            // type and code, and then the sheet is dismissed, in that order.
            ShortcutSheet(activityViewModel.rankingItems, { item ->
                bottomSheetShortcutClick.invoke(item.title)
                activityViewModel.selectRanking(item.rankingType, item.rankingCode)
                onDismiss.invoke()
            }, bottomSheetShortcutImpression)
        }

        is BottomSheetEvent.Category -> {
            // Raw categories are converted by CategoryMapper first, and the current pageNumber is
            // passed along. A chosen index updates the selection before the dismiss.
            CategorySheet(
                CategoryMapper.map(bottomSheetEvent.categories),
                activityViewModel.pageNumber, { index ->
                    activityViewModel.selectCategory(index)
                    onDismiss.invoke()
                })
        }

        // Brand, keyword and selected-id state are collected only inside this branch, so the other
        // sheets do not subscribe to RankingViewModel.
        BottomSheetEvent.Brand -> {
            val brandState = readBrandState(
                viewModel.brandStateLive.observeAsState()
            )
            val keyword = readSearchKeyword(
                viewModel.searchKeyword.collectAsState()
            )
            val selectedId = readSelectedBrandId(
                viewModel.selectedBrandId.collectAsState()
            )
            // An Error passes its throwable to onError and draws no sheet. When the state is null,
            // no branch matches and nothing is drawn either.
            if (brandState is BrandState.Error) {
                onError.invoke(brandState.error)
            } else if (brandState is BrandState.Success) {
                // This runs on every recomposition of this branch while the state is Success, not
                // only once.
                bottomSheetEventTypeIsBrand.invoke()
                val filteredBrands = brandState.brands
                val isSearchResult = brandState.isSearchResult
                // Typing and submitting both go through updateSearchKeyword. Cancel resets the
                // keyword to an empty string. An item click forwards only its brandId, while
                // selection is reported separately through selectBrand.
                BrandSheet(
                    filteredBrands,
                    isSearchResult,
                    selectedBrandId = selectedId,
                    updateKeyword = { queryWord -> viewModel.updateSearchKeyword(queryWord) },
                    searchKeyword = keyword,
                    searchSubmitted = { text -> viewModel.updateSearchKeyword(text) },
                    searchCancelClick = { viewModel.updateSearchKeyword("") },
                    itemClicked = { item -> onBrandClick.invoke(item.brandId) },
                    selectedBrand = { id -> viewModel.selectBrand(id) }
                )
            } else if (brandState == BrandState.Loading) {
                BrandSheet(emptyList(), false, true)
            }

            // The Unit key makes this run once when the Brand branch enters composition. It
            // restores the brand id and keyword for the selected theme's themeId. If there is no
            // selected theme, it does nothing.
            LaunchedEffect(Unit) {
                activityViewModel.selectedTheme.value?.apply {
                    viewModel.restoreBrandId(this.themeId())
                    viewModel.restoreSearchKeyword(this.themeId())
                }
            }
        }

        else -> return
    }
}

/**
 * These helpers return State.value. Because they are called during composition, the caller
 * recomposes whenever that state changes.
 */
private fun readBottomSheetEvent(
    event: State<BottomSheetEvent?>
): BottomSheetEvent? = event.value

private fun readBrandState(
    state: State<BrandState?>
): BrandState? = state.value

private fun readSearchKeyword(
    keyword: State<String>
): String = keyword.value

private fun readSelectedBrandId(
    brandId: State<Int?>
): Int? = brandId.value
