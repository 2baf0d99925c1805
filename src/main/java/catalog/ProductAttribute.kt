package catalog

/**
 * Model of the app's REST API (see app.api.ApiService): an attribute of a category's products.
 */
class ProductAttribute(val id: Int = 0, val name: String = "")
