package productinfo

/**
 * Model of the app's REST API (see app.api.ApiService): the products that have a shade of the
 * same colour as one of the product's shades.
 */
class SimilarColorProduct(val productId: Int = 0, val products: List<Item> = emptyList()) {
    /** The other product's shade and the product (its id, name and brand). */
    class Item(val shade: PigmentShade? = null, val product: Product? = null)

    class Product(val id: Int = 0, val name: String = "", val brand: String? = null)
}
