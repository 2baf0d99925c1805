package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the totals of each kind a query finds.
 */
data class SearchAllPaging(@SerializedName("total") val total: Total) {
    data class Total(
        @SerializedName("products") val products: Int,
        @SerializedName("ingredients") val ingredients: Int,
        @SerializedName("brands") val brands: Int,
        @SerializedName("categories") val categories: Int
    )
}
