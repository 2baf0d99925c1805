package upload

import com.google.gson.annotations.SerializedName

/**
 * The upload URLs the server hands out: where to upload each file and where it is served then.
 */
data class PresignedUrls(@SerializedName("urls") val urls: List<PresignedUrl>) {
    data class PresignedUrl(
        @SerializedName("key") val key: String,
        @SerializedName("uploadUrl") val uploadUrl: String,
        @SerializedName("url") val url: String
    )
}
