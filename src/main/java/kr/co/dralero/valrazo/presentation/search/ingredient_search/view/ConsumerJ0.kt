/*
 * Singleton callback taking a nullable IngredientCategory; invoking it does nothing, with null as
 * well.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ConsumerJ0 : (ingredient.IngredientCategory?) -> Unit {
    override fun invoke(state: ingredient.IngredientCategory?) {}
}
