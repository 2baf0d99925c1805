package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService): a product offered as a starting point of
 * the similar-ingredient search, with the product most like it.
 */
class SimilarIngredientHint(
    val product: SimilarIngredient.Product? = null,
    val similarProduct: SimilarIngredient.Product? = null,
)
