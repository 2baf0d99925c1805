package event

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the answer to a subscription change,
 * whether it was taken and the subscription as it now stands.
 */
class SubscriptionResult(
    @SerializedName("isSuccess") val isSuccessful: Boolean = false,
    @SerializedName("result") val result: Boolean = false,
)
