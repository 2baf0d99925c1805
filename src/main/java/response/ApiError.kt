package response

import com.google.gson.annotations.SerializedName

/**
 * The body of a failed API call: the server's message, and the meta of the answer.
 */
data class ApiError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("meta") val meta: Meta? = null
)
