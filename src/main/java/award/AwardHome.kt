package award

import catalog.Category
import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an award (`GET awards/{id}/home`), its
 * categories and their winners.
 */
class AwardHome(
    @SerializedName("id") val id: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("categories") val categories: List<Category>?,
)
