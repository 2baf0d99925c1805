package th

import com.google.gson.annotations.SerializedName

/**
 * A result that carries only its success flag.
 */
data class ResultBody(@SerializedName("success") val success: Boolean)
