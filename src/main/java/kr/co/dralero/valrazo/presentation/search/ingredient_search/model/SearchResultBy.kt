package kr.co.dralero.valrazo.presentation.search.ingredient_search.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What an ingredient search result was searched by, with what its header shows.
 */
sealed class SearchResultBy {
    /** The ingredients (and ingredient themes) to include and to exclude, by name. */
    data class ProductIngredientBy(
        val includedIngredients: ImmutableList<String> = persistentListOf(),
        val excludedIngredients: ImmutableList<String> = persistentListOf(),
        val includedThemes: ImmutableList<String> = persistentListOf(),
        val excludedThemes: ImmutableList<String> = persistentListOf(),
    ) : SearchResultBy() {
        val isConditionEmpty: Boolean
            get() = includedIngredients.isEmpty() && excludedIngredients.isEmpty() && includedThemes.isEmpty() && excludedThemes.isEmpty()
    }

    data class IngredientThemeBy(val themeId: Int, val themeName: String = "") : SearchResultBy()

    data class SingleIngredientBy(val ingredientId: Int, val ingredientName: String = "") : SearchResultBy()

    /** The products whose ingredients are like a product's; [position] is its sub-product id, 0 for none. */
    data class SimilarItemBy(
        val productId: Int,
        val position: Int = 0,
        val productName: String = "",
        val brandName: String = "",
        val imageUrl: String? = null,
    ) : SearchResultBy()

    /** One ingredient typed by hand, to include or to exclude. */
    data class ManualConditionBy(
        val name: String,
        val isIncluded: Boolean,
        val ingredientNames: List<String> = listOf(name),
    ) : SearchResultBy() {
        val query: String get() = name
    }
}
