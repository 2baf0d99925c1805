/*
 * Stateless singleton of a six-parameter function type taking DividerVariant, Int, ProductContent,
 * a nullable IngredientCategory, FocusEvent and String.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object SixArgConsumerP : (
    ingredient.DividerVariant,
    Int,
    ingredient.ProductContent,
    ingredient.IngredientCategory?,
    common.FocusEvent,
    String
) -> Unit {
    /**
     * Every argument is ignored; a call leaves no state behind and always returns Unit.
     */
    override fun invoke(
        param1: ingredient.DividerVariant,
        param2: Int,
        param3: ingredient.ProductContent,
        param4: ingredient.IngredientCategory?,
        param5: common.FocusEvent,
        param6: String
    ) {
        // No-op
    }
}
