package ingredient

/** One ingredient as a count row names it. */
data class IngredientDetail(
    val id: Int = 0,
    val name: String? = null,
)
