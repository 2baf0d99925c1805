package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a recommended product.
 */
data class RecommendedProduct(@SerializedName("product") val product: ProductSummary)
