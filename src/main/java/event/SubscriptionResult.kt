package event

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the answer to a subscription change,
 * whether it was taken and the subscription as it now stands; for an application or an address
 * saved, its result code and message.
 */
class SubscriptionResult(
    @SerializedName("isSuccess") val isSuccessful: Boolean = false,
    @SerializedName("result") val result: Boolean = false,
    val resultCode: Int = 0,
    val resultMessage: String? = null,
)
