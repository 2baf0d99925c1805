package productinfo

/** Model of the app's REST API (see app.api.ApiService): a kind of colour photo, with the product's count of them. */
class PigmentCategory(val id: Int = 0, val name: String = "", val count: Int = 0)
