package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): what one query finds of each kind.
 */
data class SearchAllResult(
    @SerializedName("products") val products: List<Item>,
    @SerializedName("ingredients") val ingredients: List<Named>,
    @SerializedName("brands") val brands: List<Named>,
    @SerializedName("categories") val categories: List<Item>,
    @SerializedName("suggestion") val suggestion: Suggestion?
) {
    data class Item(@SerializedName("product") val product: ProductSummary)

    data class Named(@SerializedName("name") val name: String)

    data class Suggestion(@SerializedName("text") val text: String)
}
