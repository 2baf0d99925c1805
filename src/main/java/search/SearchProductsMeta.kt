package search

import com.google.gson.annotations.SerializedName
import searchmodel.SearchData

/**
 * Model of the app's REST API (see app.api.ApiService): the summary of a product search.
 */
data class SearchProductsMeta(@SerializedName("data") val data: SearchData?)
