/*
 * Builds fixed ingredient search screens from sample data, plus a loading overlay, for use as
 * ready-made content. One lambda creates a view model from the local data source and sample
 * sources, then shows the result screen with literal arguments. Another skips the view model and
 * puts a UiState, built from sample lists and a one-shot paging flow, straight into the result
 * content through a MutableStateFlow. The overlay lambda runs inside an AnimatedVisibility scope.
 * Nothing here writes to the state after it is built.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import colors.loadingOverlayBackgroundColor
import ingredientsearch.IngredientSearchHistoryRepository
import ingredientsearch.IngredientSearchRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kr.co.dralero.valrazo.domain.search.usecase.ClearIngredientHistoryUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetIngredientCategoriesUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetPopularIngredientsUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetRecentIngredientsUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SearchIngredientUseCase
import kr.co.dralero.valrazo.presentation.search.ingredient_search.data.IngredientSearchLocalDataSource
import kr.co.dralero.valrazo.presentation.search.ingredient_search.data.IngredientSearchSampleData
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel2
import searchstate.ItemState

object ResultScreenComposableSingletons {

    /**
     * The view model and all its use cases are created inside the composable body, so each run of
     * this lambda builds a new set. The search use case and both repositories share the same local
     * data source object. Popular, recent and category data come from the sample sources instead.
     */
    val searchBarContent: @Composable () -> Unit = {
        val localDataSource = IngredientSearchLocalDataSource
        val viewModel = IngredientSearchViewModel2(
            SearchIngredientUseCase(localDataSource),
            GetPopularIngredientsUseCase(IngredientSearchSampleData.IngredientSearchPopularSource),
            IngredientSearchRepository(localDataSource),
            GetRecentIngredientsUseCase(IngredientSearchSampleData.IngredientSearchRecentSource),
            ClearIngredientHistoryUseCase(),
            GetIngredientCategoriesUseCase(IngredientSearchSampleData.IngredientSearchCategorySource),
            IngredientSearchHistoryRepository(localDataSource)
        )

        IngredientSearchResultScreen(
            0,
            0,
            0,
            0,
            "성분",
            true,
            "",
            null,
            viewModel = viewModel
        )
    }

    /**
     * The refresh state is NotLoading(false), while prepend and append are NotLoading(true), which
     * marks the end of pagination. The ten sample results therefore form the whole list, and
     * scrolling never asks for more pages. Each flowOf emits one value and then completes. The
     * MutableStateFlow is never updated, so the content shows this one fixed state.
     */
    val resultsListContent: @Composable () -> Unit = {
        val searchResultState = ItemState.IngredientThemeBy(
            0,
            "테마 이름"
        )
        val themeItems = IngredientSearchSampleData.themeIngredients()
        val standardIngredients = IngredientSearchSampleData.basicIngredients()
        val firstResult = IngredientSearchSampleData.basicIngredients().t0()
        
        val countFlow = flowOf(10)
        val mockResults = IngredientSearchSampleData.searchResults(10)
        val loadAppendState = LoadStates(
            refresh = LoadState.NotLoading(false),
            prepend = LoadState.NotLoading(true),
            append = LoadState.NotLoading(true)
        )
        val pagingDataWithState = PagingData.from(mockResults, loadAppendState)
        val pagingFlow = flowOf(pagingDataWithState)

        IngredientSearchResultContent(
            MutableStateFlow(
                IngredientSearchViewModel2.UiState(
                    ingredientSelectThemeItem = searchResultState,
                    ingredientByThemeItems = themeItems,
                    basicIngredientItems = standardIngredients,
                    popularIngredientItems = firstResult,
                    initialQuery = "검색어",
                    recentSearchItems = countFlow,
                    searchResults = pagingFlow
                )
            )
        )
    }

    /**
     * The background comes after fillMaxSize, so the overlay color covers the whole parent. UI
     * tests can find the overlay by its "loading" test tag.
     */
    val loadingOverlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        loadingOverlay(
            Modifier.then(
                other = Modifier
                    .fillMaxSize()
                    .testTag("loading")
                    .background(loadingOverlayBackgroundColor)
            )
        )
    }
}
