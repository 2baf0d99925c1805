/*
 * Singleton that implements the six-parameter function type declared below, over a divider
 * variant, an Int, product content, a nullable category, a focus event and a String.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op six-argument callback
 */
internal object SixArgConsumerO : (
    ingredient.DividerVariant,
    Int,
    ingredient.ProductContent,
    ingredient.IngredientCategory?,
    common.FocusEvent,
    String
) -> Unit {
    /**
     * Reads none of its six arguments, nulls included, and returns Unit.
     */
    override fun invoke(
        div: ingredient.DividerVariant,
        int2: Int,
        bool: ingredient.ProductContent,
        enum3: ingredient.IngredientCategory?,
        int4: common.FocusEvent,
        extra5: String
    ) {}
}
