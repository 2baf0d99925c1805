package board

import com.google.gson.annotations.SerializedName

/** A community board's parts that its screens show. */
class CommunityBoard private constructor() {
    /** One picture of a post. */
    data class BoardImage(@SerializedName("url") val url: String)
}
