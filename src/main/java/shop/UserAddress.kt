package shop

/**
 * Model of the app's REST API (see app.api.ApiService): the member's saved address, the
 * recipient of an event's prize.
 */
data class UserAddress(
    val recipientName: String? = null,
    val cellphone: String? = null,
    val zipCode: String? = null,
    val address: String? = null,
    val addressDetail: String? = null,
)
