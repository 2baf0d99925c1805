package app.model

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a product in a favourite folder.
 */
data class FolderProduct(@SerializedName("product") val product: ProductSummary)
