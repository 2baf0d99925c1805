package community

import board.CommunityBoard.BoardImage
import com.google.gson.annotations.SerializedName
import vote.CommunityComment

/**
 * Model of the app's REST API (see app.api.ApiService): one post of the community board.
 */
data class CommunityPost(
    @SerializedName("id") val id: Int,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("images") val images: List<BoardImage>?,
    @SerializedName("user") val user: CommunityComment.Writer?,
    @SerializedName("viewCount") val viewCount: Int,
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("createdAt") val createdAt: String?,
)
