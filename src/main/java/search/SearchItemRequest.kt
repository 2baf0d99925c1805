package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product search by ingredients.
 */
data class SearchItemRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("query") val query: String?,
    @SerializedName("orderType") val orderType: String?,
    @SerializedName("includedIngredientIds") val includedIngredientIds: List<Int>,
    @SerializedName("excludedIngredientIds") val excludedIngredientIds: List<Int>
)
