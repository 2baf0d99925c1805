package entity

import com.google.gson.annotations.SerializedName

/**
 * A product sold by a goods.
 */
data class GoodsProduct(@SerializedName("summary") val summary: ProductSummary)
