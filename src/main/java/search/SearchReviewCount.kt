package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): how many reviews a search finds.
 */
data class SearchReviewCount(@SerializedName("count") val count: Int)
