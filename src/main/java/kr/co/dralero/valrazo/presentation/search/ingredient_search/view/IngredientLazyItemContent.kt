/*
 * Renders one row of an ingredient list inside a lazy list. It reads the item at the given index,
 * derives its include or exclude state from getSelectionState and its expanded flag from the
 * shared expanded-item delegate, then builds a click action, a selection change handler and an
 * expand action for that item. Each handler is reused from the composer unless its inputs were
 * flagged, and everything is passed to MyIngredientItem.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.runtime.q1_2
import ingredient.IngredientFolderItem

class IngredientLazyItemContent(
    private val items: List<IngredientFolderItem>,
    private val getSelectionState: (Int) -> Boolean?,
    private val onIngredientIncluded: (Int) -> Unit,
    private val onIngredientExcluded: (Int) -> Unit,
    private val onSelectionCleared: (Int) -> Unit,
    private val expandedItemIdDelegate: q1_2,
    private val onIngredientClick: (IngredientFolderItem) -> Unit,
) : (c_2, Int, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: c_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip the item when neither the scope nor the index changed since the last composition.
        val resolvedChanged =
            if ((changed and 0x6) == 0) {
                changed or if (composer.U(lazyItem)) 4 else 2
            } else {
                changed
            }
        // Bits 0x30 describe index in the same way: 32 if composer.d(index) returns true,
        // otherwise 16.
        val finalChanged =
            if ((changed and 0x30) == 0) {
                resolvedChanged or if (composer.d(index)) 32 else 16
            } else {
                resolvedChanged
            }
        // Skipping needs bit 0x80 from the caller with both pairs at their low value: changed 0x80
        // with both checks false gives 0x80 or 2 or 16, which is 0x92, so composer.L runs if
        // composer.j() is true; changed 0 gives 0x12 and the row renders.
        if ((finalChanged and 0x93) == 0x92 && composer.j()) {
            composer.L()
        } else {
            if (o_2.H()) {
                o_2.Q(
                    -632812321,
                    finalChanged,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
                )
            }
            // The index must lie within items, or the list lookup throws.
            val ingredientItem = items[index]
            composer.V(1019818090)
            // getSelectionState is queried with the item's id: true maps to INCLUDE, false to
            // EXCLUDE, and null leaves the row unselected.
            val selectionState = getSelectionState(ingredientItem.id)
            val selectionValue =
                when (selectionState) {
                    true -> IngredientFilterType.INCLUDE
                    false -> IngredientFilterType.EXCLUDE
                    null -> null
                }
            val expandedItemId = readExpandedItemId(expandedItemIdDelegate)
            // A null expandedItemId never matches, so no row is expanded until an id is stored.
            val expanded = expandedItemId != null && expandedItemId == ingredientItem.id
            composer.V(-659828229)
            val clickInputsChanged = composer.U(onIngredientClick) or composer.U(ingredientItem)
            // The stored value from composer.B() is reused only when neither the callback nor the
            // item was flagged and it differs from Composer.Companion.a(); otherwise a new action
            // is built and stored with composer.s.
            val itemClickAction =
                (composer.B().takeIf { !clickInputsChanged && it != Composer.Companion.a() }
                    ?: IngredientItemClickAction(onIngredientClick, ingredientItem).also { composer.s(it) }) as () -> Unit
            composer.P()
            composer.V(-659824320)
            // All four inputs are checked, so a new handler is built when any one of them is
            // flagged.
            val selectionInputsChanged =
                composer.U(onIngredientIncluded) or composer.U(ingredientItem) or composer.U(onIngredientExcluded) or composer.U(onSelectionCleared)
            val selectionChangeHandler =
                (composer.B().takeIf { !selectionInputsChanged && it != Composer.Companion.a() }
                    ?: IngredientSelectionChangeHandler(
                        onIngredientIncluded,
                        ingredientItem,
                        onIngredientExcluded,
                        onSelectionCleared,
                    ).also { composer.s(it) }) as (IngredientFilterType?) -> Unit
            composer.P()
            composer.V(-659812657)
            val itemChanged = composer.U(ingredientItem)
            // Only the item is checked here; the delegate captured by ExpandItemToggleAction is
            // not part of the reuse test.
            val expandAction =
                (composer.B().takeIf { !itemChanged && it != Composer.Companion.a() }
                    ?: ExpandItemToggleAction(ingredientItem, expandedItemIdDelegate).also { composer.s(it) }) as () -> Unit
            composer.P()
            MyIngredientItem(
                ingredientItem,
                selectionValue,
                expanded,
                null,
                itemClickAction,
                selectionChangeHandler,
                expandAction,
                composer,
                0x6000,
                0x8,
            )
            // Closes the composer.V group opened before the selection lookup, after the three
            // inner V and P pairs.
            composer.P()
            if (o_2.H()) {
                o_2.P()
            }
        }
    }
}
