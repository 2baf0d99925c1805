package search

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the cursor of the next review page.
 */
data class SearchReviewMeta(@SerializedName("page_info") val pageInfo: PageInfo?) {
    data class PageInfo(@SerializedName("next_cursor") val nextCursor: String?, @SerializedName("total_count") val totalCount: Int = 0)
}
