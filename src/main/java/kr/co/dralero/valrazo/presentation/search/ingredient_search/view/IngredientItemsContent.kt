/*
 * Renders one row of a lazy ingredient list: invoke reads the item at the given index, turns its
 * nullable Boolean selection into a filter type, and branches on the item's subtype to the
 * default, skin-type or folder row composable. Every callback a row receives is first wrapped in a
 * small action object held by remember, keyed on its source callbacks and the item, so the wrapper
 * survives recomposition and is rebuilt only when a key changes.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import listener.BeautyEditorProductClickListener
import model.IngredientListItem

/**
 * getIngredientSelection answers per item id with true, false or null; none of the callbacks here
 * reach a row directly, since each goes through a per-item wrapper.
 */
private class IngredientItemsContent(
    val items: List<IngredientListItem>,
    val getIngredientSelection: (Any) -> Boolean?,
    val onIngredientIncluded: (Int, String) -> Unit,
    val onIngredientExcluded: (Int, String) -> Unit,
    val onSelectionClear: (Int, String) -> Unit,
    val expandedItemId: Any?,
    val onExpandRequest: (Any) -> Unit,
    val onIngredientDetailPage: (Int, String) -> Unit,
    val onIngredientFolderDetailPage: (Int, String) -> Unit

) : BeautyEditorProductClickListener {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; List access throws IndexOutOfBoundsException otherwise.
        val item = items[index]

        // Null stays null, meaning no filter; true gives INCLUDE and false gives EXCLUDE, so an
        // item whose lookup returns false passes EXCLUDE to its row.
        val selection = getIngredientSelection(item.id)?.let {
            if (it) IngredientFilterType.INCLUDE else IngredientFilterType.EXCLUDE
        }

        // Built before the type check and shared by default and skin-type rows; a new caller
        // lambda for any of the four keys produces a new handler.
        val selectionChangeHandler = remember(
            onIngredientIncluded,
            item,
            onIngredientExcluded,
            onSelectionClear
        ) {
            SelectionChangeHandler(
                onIngredientIncluded = onIngredientIncluded,
                onIngredientExcluded = onIngredientExcluded,
                onSelectionClear = onSelectionClear,
                item = item
            )
        }

        when (item) {

            is IngredientListItem.DefaultItem -> {
                // A row counts as expanded only when its id equals expandedItemId.
                val isExpand = item.id == expandedItemId

                // This local shadows the class property of the same name within the branch, so the
                // row gets the wrapper rather than the raw callback.
                val onExpandRequest = remember(
                    onExpandRequest,
                    item
                ) {
                    ExpandRequestAction(
                        onExpandRequest = onExpandRequest,
                        item = item
                    )
                }

                val onIngredientDetailPage = remember(
                    onIngredientDetailPage,
                    item
                ) {
                    IngredientDetailAction(
                        onIngredientDetailPage = onIngredientDetailPage,
                        item = item
                    )
                }

                IngredientListItemDefault(
                    item = item,
                    selection = selection,
                    expanded = isExpand,
                    onExpandRequest = onExpandRequest,
                    onSelectionChange = selectionChangeHandler,
                    onEnterDetailPage = onIngredientDetailPage
                )
            }

            is IngredientListItem.SkinTypeItem -> {
                val isExpand = item.id == expandedItemId

                val onExpandRequest = remember(
                    onExpandRequest,
                    item
                ) {
                    // Skin-type rows use ExpandToggleAction and IngredientDetailClickAction from
                    // this package instead of the default row's wrappers.
                    kr.co.dralero.valrazo.presentation.search.ingredient_search.view.ExpandToggleAction(
                        onExpandRequest = onExpandRequest,
                        item = item
                    )
                }

                val onIngredientDetailClick = remember(
                    onIngredientDetailPage,
                    item
                ) {
                    kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientDetailClickAction(
                        onIngredientDetailClick = onIngredientDetailPage,
                        item = item
                    )
                }

                IngredientListItemWithSkinType(
                    item = item,
                    selection = selection,
                    expanded = isExpand,
                    onExpandRequest = onExpandRequest,
                    onSelectionChange = selectionChangeHandler,
                    onIngredientClick = onIngredientDetailClick
                )
            }

            is IngredientListItem.FolderItem -> {
                // Folder rows receive neither selection nor expansion; only the folder-page
                // callback is remembered with the item.
                val onEnterFolderPage = remember(
                    onIngredientFolderDetailPage,
                    item
                ) {
                    FolderDetailAction(
                        item = item,
                        onEnterFolderPage = onIngredientFolderDetailPage
                    )
                }

                IngredientListItemFolder(
                    item = item,
                    onEnterFolderPage = onEnterFolderPage
                )
            }
        }
    }
}
