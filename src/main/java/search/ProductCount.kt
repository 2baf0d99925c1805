package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): how many products a search finds.
 */
data class ProductCount(@SerializedName("count") val count: Int)
