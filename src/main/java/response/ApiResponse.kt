package response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the REST API's answers: {"data": ..., "meta": {...}}.
 */
data class ApiResponse<T>(
    @SerializedName("data") val body: T?,
    @SerializedName("meta") val meta: Meta
) {
    /** The payload under the name the user data classes read it by. */
    val data: T? get() = body
}
