package response

import com.google.gson.annotations.SerializedName

/**
 * An answer that carries either its data or a typed error.
 */
data class ApiDataResponse<T, E>(
    @SerializedName("data") val data: T?,
    @SerializedName("error") val error: E?
)
