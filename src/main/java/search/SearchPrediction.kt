package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a predicted query.
 */
data class SearchPrediction(@SerializedName("text") val text: String)
