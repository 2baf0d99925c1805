package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): a product that the member asked to have
 * added, its state ("R" registered, "F" refused, else waiting), and once registered its product.
 */
class RequestedProduct(
    val id: Int = 0,
    val brand: String? = null,
    val name: String? = null,
    val status: String? = null,
    val encryptedProductId: String? = null,
    val imagePath: String? = null,
    val failReason: String? = null,
)
