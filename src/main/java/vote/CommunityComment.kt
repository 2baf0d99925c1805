package vote

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a comment on a post or a vote, a reply
 * when it has a [parentId].
 */
data class CommunityComment(
    @SerializedName("id") val id: Int,
    @SerializedName("content") val content: String?,
    @SerializedName("parentId") val parentId: Int?,
    @SerializedName("user") val user: Writer?,
    @SerializedName("createdAt") val createdAt: String?,
) {
    /** The writer of a post or a comment. */
    data class Writer(
        @SerializedName("id") val id: Int,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
    )
}
