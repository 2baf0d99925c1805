package brand

/**
 * Model of the app's REST API (see app.api.ApiService): a brand that the member keeps among their
 * favourites.
 */
class FavoriteBrand(
    val id: Int = 0,
    val name: String? = null,
    val nameEn: String? = null,
    val imageUrl: String? = null,
)
