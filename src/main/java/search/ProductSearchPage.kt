package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary
import searchmodel.SearchData

/**
 * Model of the app's REST API (see app.api.ApiService): one page of a product search.
 */
data class ProductSearchPage(
    @SerializedName("products") val products: List<ProductSummary>,
    @SerializedName("meta") val meta: SearchData
)
