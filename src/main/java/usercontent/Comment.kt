package usercontent

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a comment on a content, its writer and
 * the comment it answers ([parentId]).
 */
class Comment(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("content") val content: String? = null,
    @SerializedName("userId") val userId: Int = 0,
    @SerializedName("parentId") val parentId: Int? = null,
    @SerializedName("user") val user: Writer? = null,
) {
    /** The comment's writer. */
    class Writer(@SerializedName("nickname") val nickname: String? = null)
}
