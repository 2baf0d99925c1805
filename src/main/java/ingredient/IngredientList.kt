package ingredient

/** The ingredients of a product, each with how many of the listed products hold it. */
data class IngredientList(
    val items: List<IngredientItem> = emptyList(),
) {
    data class IngredientItem(
        val detail: IngredientDetail? = null,
        val count: Int = 0,
    )
}
