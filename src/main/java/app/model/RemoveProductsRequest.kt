package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the products taken out of a favourite
 * folder, comma-joined, or "all".
 */
data class RemoveProductsRequest(@SerializedName("product_ids") val productIds: String) {
    constructor(productIds: List<Int>) : this(productIds.joinToString(","))
}
