package makeup

/** Model of the app's REST API (see app.api.ApiService): a skin tone, with its tone group (`review.ImageSource`'s name). */
class SkinTone(val id: Int = 0, val name: String = "", val colorCode: String? = null, val group: String? = null)
