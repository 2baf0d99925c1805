package vote

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the option a member votes for.
 */
data class CastVoteRequest(
    @SerializedName("optionId") val optionId: Int,
)
