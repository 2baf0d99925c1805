package response

import com.google.gson.annotations.SerializedName

/**
 * A paged answer: the payload first and its own meta type (page information) second, read as a
 * pair by its callers.
 */
data class ApiPagedResponse<T, M>(
    @SerializedName("data") val first: T?,
    @SerializedName("meta") val second: M
)
