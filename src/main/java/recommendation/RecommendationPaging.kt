package recommendation

import com.google.gson.annotations.SerializedName
import response.Paging

/**
 * Model of the app's REST API (see app.api.ApiService): the inventory code, the item recommended
 * for and the page information of recommendations.
 */
data class RecommendationPaging(
    @SerializedName("item") val item: Item,
    @SerializedName("code") val code: String,
    @SerializedName("page_info") val pageInfo: Paging?,
    /** The request's id, and the header of the section that shows the recommendations. */
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
) {
    data class Item(@SerializedName("value") val value: String?)
}
