package shop

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a count, such as the cart's.
 */
data class CountResponse(@SerializedName("count") val count: Int)
