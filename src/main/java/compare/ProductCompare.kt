package compare

/**
 * Model of the app's REST API (see app.api.ApiService): one product of a comparison
 * (`GET products/compare`), with its ingredients.
 */
class ProductCompare(
    val productId: Int = 0,
    val subProductId: Int? = null,
    val name: String = "",
    val brand: String? = null,
    val imageUrl: String? = null,
    val price: Int = 0,
    val salePrice: Int = 0,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val goodsId: Int? = null,
    val ingredients: List<Ingredient> = emptyList(),
) {
    class Ingredient(val id: Int = 0, val name: String = "", val purposes: List<String> = emptyList())
}
