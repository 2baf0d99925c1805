package tooltipdata

import com.google.gson.annotations.SerializedName

/** A tooltip as Remote Config sends it (JSON). */
data class TooltipDto(
    @SerializedName("message") val message: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("version") val version: Int?,
)
