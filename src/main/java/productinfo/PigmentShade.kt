package productinfo

/** Model of the app's REST API (see app.api.ApiService): a shade of a product, with its colour. */
class PigmentShade(val id: Int = 0, val name: String = "", val colorCode: String? = null)
