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
    /**
     * The product recommended for ([value] its name), with the ingredients that the recommended
     * products share and the reason's words ([sortStandard], [userAction]).
     */
    data class Item(
        @SerializedName("value") val value: String?,
        @SerializedName("productId") val productId: Int? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("thumbnail") val thumbnail: String? = null,
        @SerializedName("ingredients") val ingredients: List<String>? = null,
        @SerializedName("sortStandard") val sortStandard: String? = null,
        @SerializedName("userAction") val userAction: String? = null,
    )
}
