package community

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the new post's id, and the points that
 * writing it earned (none when absent).
 */
data class CreatePostResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("paidPoint") val paidPoint: Int?,
    @SerializedName("totalPoint") val totalPoint: Int?,
)
