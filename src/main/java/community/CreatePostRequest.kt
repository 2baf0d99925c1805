package community

import board.CommunityBoard.BoardImage
import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a new post of the community board, its
 * category, title, text and the uploaded pictures.
 */
data class CreatePostRequest(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("images") val images: List<BoardImage>,
)
