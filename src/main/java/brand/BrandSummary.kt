package brand

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a product found by a brand and category search.
 */
data class BrandSummary(@SerializedName("product") val product: ProductSummary)
