package brand

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a brand found by a brand and category search, with its product.
 */
data class BrandSummary(
    @SerializedName("product") val product: ProductSummary,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("nameEn") val nameEn: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
