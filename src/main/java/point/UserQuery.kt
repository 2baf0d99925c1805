package point

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): what a user point lookup asks for.
 */
data class UserQuery(
    @SerializedName("eventIndex") val eventIndex: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("applicationId") val applicationId: String,
    @SerializedName("withTotalCount") val withTotalCount: Boolean
)
