/*
 * A provider whose every call returns null instead of an IngredientSearchViewModel instance.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel

private object NullViewModelProvider : () -> IngredientSearchViewModel? {
    override fun invoke(): IngredientSearchViewModel? = null
}
