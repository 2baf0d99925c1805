package kr.co.dralero.valrazo.presentation.search.ingredient_search.model

/**
 * Writes an ingredient condition for the logs: the names of a comma-joined list, trimmed and
 * joined again with commas.
 */
object IngredientConditionFormatter {
    fun format(name: String): String =
        name.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")
}
