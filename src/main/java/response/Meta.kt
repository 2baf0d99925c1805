package response

import com.google.gson.annotations.SerializedName

/**
 * The "meta" part of an API answer: whether the call succeeded, the server's message and paging (a cursor, or an offset's pagination).
 */
data class Meta(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("page_info") val pageInfo: Paging? = null,
    @SerializedName("pagination") val pagination: Pagination? = null
)
