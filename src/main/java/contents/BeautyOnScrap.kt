package contents

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): whether the reader has scrapped a
 * content, and how many have.
 */
class BeautyOnScrap(
    @SerializedName("isScrapped") val isScrapped: Boolean = false,
    @SerializedName("count") val count: Int = 0,
)
