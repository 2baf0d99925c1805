package vote

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a member's vote question, its options with
 * their counts, and the option the reader chose ([myOptionId], null before they vote).
 */
data class UserVote(
    @SerializedName("id") val id: Int,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("user") val user: CommunityComment.Writer?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("totalVoteCount") val totalVoteCount: Int,
    @SerializedName("myOptionId") val myOptionId: Int?,
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("createdAt") val createdAt: String?,
) {
    data class Option(
        @SerializedName("id") val id: Int,
        @SerializedName("text") val text: String?,
        @SerializedName("voteCount") val voteCount: Int,
    )
}
