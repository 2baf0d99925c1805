package community

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a comment on a post, or a reply to the
 * comment [parentId].
 */
data class CreatePostCommentRequest(
    @SerializedName("content") val content: String,
    @SerializedName("parentId") val parentId: Int?,
)
