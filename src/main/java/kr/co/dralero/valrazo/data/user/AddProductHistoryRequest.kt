package kr.co.dralero.valrazo.data.user

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product the user looked at.
 */
data class AddProductHistoryRequest(
    @SerializedName("productName") val productName: String?,
    @SerializedName("productId") val productId: Int,
    @SerializedName("favorite") val favorite: Int
)
