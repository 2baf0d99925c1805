/*
 * Implements SixArgAction with source, index, state, nullable category, focus event and text as
 * its six argument types and Unit as the seventh, result type; invoke ignores all six arguments.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import callback.SixArgAction
import focus.FocusEvent
import searchmodel.IngredientCategory
import searchmodel.ItemSource
import searchmodel.ItemState

object SixArgHandlerB : SixArgAction<ItemSource, Int, ItemState, IngredientCategory?, FocusEvent, String, Unit> {
    override fun invoke(
        source: ItemSource,
        index: Int,
        state: ItemState,
        category: IngredientCategory?,
        event: FocusEvent,
        text: String
    ) {}
}
