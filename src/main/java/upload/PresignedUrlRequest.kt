package upload

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): upload URLs asked for, one per file name.
 */
data class PresignedUrlRequest(
    @SerializedName("type") val type: String,
    @SerializedName("fileNames") val fileNames: List<String>,
    @SerializedName("count") val count: Int = fileNames.size
)
