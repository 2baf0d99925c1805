package event

/**
 * Model of the app's REST API (see app.api.ApiService): the answer to an application or an
 * address saved.
 */
data class SubscriptionResult(val resultCode: Int = 0, val resultMessage: String? = null)
