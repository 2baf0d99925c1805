package signup

import com.google.gson.annotations.SerializedName

/**
 * The error code of a failed sign-up call.
 */
data class ApiErrorCode(@SerializedName("code") val code: String?)
