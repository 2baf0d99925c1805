package response

import com.google.gson.annotations.SerializedName

/**
 * Page information of a paged answer.
 */
data class Paging(
    @SerializedName("total_count") val totalCount: Int? = null,
    @SerializedName("next_cursor") val nextCursor: String? = null,
    @SerializedName("facets") val facets: List<String>? = null
)
