package vote

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the vote's counts after a member's vote.
 */
data class CastVoteResponse(
    @SerializedName("options") val options: List<UserVote.Option>?,
    @SerializedName("totalVoteCount") val totalVoteCount: Int,
    @SerializedName("myOptionId") val myOptionId: Int?,
)
