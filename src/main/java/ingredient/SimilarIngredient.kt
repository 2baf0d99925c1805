package ingredient

/**
 * Model of the app's REST API (see app.api.ApiService): a product and the products whose
 * ingredients are most like its own, each with its similarity in percent.
 */
class SimilarIngredient(
    val product: Product? = null,
    val similarProducts: List<Product>? = null,
) {
    class Product(
        val productId: Int = 0,
        val encryptedId: String? = null,
        val name: String? = null,
        val brand: String? = null,
        val categoryName: String? = null,
        val imageUrl: String? = null,
        val similarity: Int? = null,
    )
}
