package contents

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): whether the reader likes a content, and
 * how many do.
 */
class BeautyOnLike(
    @SerializedName("isLiked") val isLiked: Boolean = false,
    @SerializedName("count") val count: Int = 0,
)
