package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product put into a favourite folder.
 */
data class AddProductsToFolderRequest(@SerializedName("product_id") val productId: Int)
