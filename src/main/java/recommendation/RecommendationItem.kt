package recommendation

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a recommended product.
 */
data class RecommendationItem(@SerializedName("product") val product: ProductSummary) {
    /** The product, as recommended by the inventory [code]. */
    fun toProduct(code: String): ProductSummary = product
}
