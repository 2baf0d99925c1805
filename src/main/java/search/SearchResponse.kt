package search

import com.google.gson.annotations.SerializedName
import fn.SearchResultItem

/**
 * Model of the app's REST API (see app.api.ApiService): one page of a product search.
 */
data class SearchResponse(
    @SerializedName("data") val data: List<Hit>,
    @SerializedName("meta") val meta: Meta
) {
    data class Hit(@SerializedName("item") val item: SearchResultItem)

    /** nextPage is the page the server would serve next. */
    data class Meta(@SerializedName("nextPage") val nextPage: Int)
}
