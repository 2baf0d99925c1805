package home

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a popular search keyword and its rank.
 */
class PopularKeyword(
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("keyword") val keyword: String = "",
)
