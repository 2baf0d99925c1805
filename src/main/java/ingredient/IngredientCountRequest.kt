package ingredient

/**
 * The ingredients a product count must include and exclude.
 */
data class IngredientCountRequest(val includedIngredientIds: List<Int>, val excludedIngredientIds: List<Int>)
