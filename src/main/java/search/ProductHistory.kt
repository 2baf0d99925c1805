package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a product the user looked at.
 */
data class ProductHistory(@SerializedName("product") val product: ProductSummary)
