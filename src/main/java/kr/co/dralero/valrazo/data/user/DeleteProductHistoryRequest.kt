package kr.co.dralero.valrazo.data.user

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the products taken off the history,
 * comma-joined, or "all".
 */
data class DeleteProductHistoryRequest(@SerializedName("product_ids") val productIds: String)
