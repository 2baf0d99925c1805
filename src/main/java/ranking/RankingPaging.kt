package ranking

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a ranking page's place and the count of
 * the ranked entries.
 */
class RankingPaging(
    @SerializedName("page_info") val pageInfo: PageInfo?,
) {
    class PageInfo(@SerializedName("totalCount") val totalCount: Int, @SerializedName("hasNext") val hasNext: Boolean)
}
