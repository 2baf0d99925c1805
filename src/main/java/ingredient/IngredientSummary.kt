package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService): the ingredients of one of a product's
 * sub-products ([id]: the sub-product's id, or the product's own when it has none).
 */
class IngredientSummary(val id: Int = 0, val ingredients: List<ProductIngredient>? = null)
