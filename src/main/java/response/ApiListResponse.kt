package response

import com.google.gson.annotations.SerializedName

/**
 * An answer whose payload is a list.
 */
data class ApiListResponse<T>(
    @SerializedName("data") val data: T?,
    @SerializedName("meta") val meta: Meta
)
