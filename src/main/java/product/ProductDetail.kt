package product

/**
 * Model of the app's REST API (see app.api.ApiService): a product as `products/{encrypted_product_id}`
 * answers it, read as a [Product].
 */
class ProductDetail : Product()
