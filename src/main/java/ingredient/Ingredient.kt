package ingredient

/** What the product detail's ingredient tab shows of one sub-product: its name and its ingredients. */
data class Ingredient(val id: Int, val productName: String?, val ingredients: List<ProductIngredient>)

/** Makes the tab's [Ingredient] of a sub-product's [IngredientSummary] and its name. */
object IngredientFactory {
    fun create(summary: IngredientSummary, productName: String?) =
        Ingredient(summary.id, productName, summary.ingredients.orEmpty())
}

/** The ingredient tab's help sheet: its title and message (from the remote settings). */
data class IngredientInfoPopup(val title: String, val message: String)
