package vote

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a comment on a vote, or a reply to the
 * comment [parentId].
 */
data class CommunityCommentRequest(
    @SerializedName("content") val content: String,
    @SerializedName("parentId") val parentId: Int?,
)
