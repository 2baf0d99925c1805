package product

import ingredient.SimilarIngredient

/**
 * Model of the app's REST API (see app.api.ApiService): a product and the products with the most
 * similar ingredients, most similar first.
 */
class IngredientSimilarProducts(
    val product: SimilarIngredient.Product? = null,
    val products: List<SimilarIngredient.Product>? = null,
)
