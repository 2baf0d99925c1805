/*
 * Adapts the fragment's callback names to IngredientSearch2Screen's parameters and passes the view
 * state and event flow through unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel

/**
 * The search entrance's ingredient tab as its fragment calls it: [IngredientSearch2Screen] with the
 * fragment's callbacks. A dictionary ingredient's page is named by its id.
 */
@Composable
fun IngredientSearchScreen(
    state: IngredientSearchViewModel.ViewState,
    bannerFlow: Flow<IngredientSearchViewModel.ViewEvent>,
    onSearchTextChanged: (String) -> Unit,
    onSearchTextCleared: () -> Unit,
    onDeleteAllClick: () -> Unit,
    onMyFavoriteClick: () -> Unit,
    onKeywordSelect: (Int, String, Boolean?) -> Unit,
    onEwgSelect: (Int, String, Boolean?) -> Unit,
    onFavoriteSelect: (Int, Boolean?) -> Unit,
    onFavoriteClick: (Int, String) -> Unit,
    onIngredientGuideClick: (String, String, String) -> Unit,
    onSearchClick: () -> Unit,
    onDicContentEwgClick: () -> Unit,
    onDuplicateAlertConfirm: (Boolean) -> Unit,
    onFilterSelect: (Boolean) -> Unit,
    onSelectedIngredientClick: (Int, String) -> Unit,
    onSelectedFilterClick: (Int, String) -> Unit,
    onSelectedFavoriteClick: (Int, String) -> Unit,
    onReset: () -> Unit,
) {
    // Every callback is passed on one for one except the dictionary detail page. That one turns
    // the id into text, drops its third value and passes an empty third argument, so id 12 with
    // title "Retinol" becomes onIngredientGuideClick("12", "Retinol", ""). The three
    // onSelected…Click callbacks receive clears made from the bottom sheet, and onKeywordSelect,
    // onEwgSelect and onFavoriteSelect receive selection changes from the autocomplete list, the
    // dictionary and the user's ingredients.
    IngredientSearch2Screen(
        viewState = state,
        viewEvent = bannerFlow,
        onSearchTextChange = onSearchTextChanged,
        onSearchTextClear = onSearchTextCleared,
        onMyPageIngredientClick = onMyFavoriteClick,
        onAutoCompleteSelectionChanged = onKeywordSelect,
        onDictionarySelectionChanged = onEwgSelect,
        onMyIngredientSelectionChanged = onFavoriteSelect,
        onIngredientFolderDetailPage = onFavoriteClick,
        onIngredientDicDetailPage = { id, title, _ -> onIngredientGuideClick(id.toString(), title, "") },
        onSearchProduct = onSearchClick,
        onEwgPage = onDicContentEwgClick,
        onAlreadyToast = onDuplicateAlertConfirm,
        onBottomSheetFilterChanged = onFilterSelect,
        onAutoCompleteSelectionClearByBottomSheet = onSelectedIngredientClick,
        onDictionarySelectionClearByBottomSheet = onSelectedFilterClick,
        onIngredientSelectionClearByBottomSheet = onSelectedFavoriteClick,
        onSelectionReset = onReset,
    )
}
