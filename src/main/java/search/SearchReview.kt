package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a review found by a search, with its product.
 */
data class SearchReview(@SerializedName("product") val product: ProductSummary)
