package ranking

import catalog.Category
import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): one ranking (`GET rankings/{id}`), its kind
 * and the category that it ranks, with that category's sub-categories.
 */
class Ranking(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("englishName") val englishName: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("category") val category: Category?,
)
