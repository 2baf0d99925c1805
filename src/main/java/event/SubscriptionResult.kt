package event

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): whether a subscription change went
 * through, and the subscription's state after it.
 */
class SubscriptionResult(
    @SerializedName("isSuccess") val isSuccessful: Boolean = false,
    val result: Boolean = false,
)
