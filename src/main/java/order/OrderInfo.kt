package order

import com.google.gson.annotations.SerializedName

/**
 * The user's delivery address for orders. The phone number is kept as "010-1234-5678"; the form
 * edits it in its parts.
 */
data class OrderInfo(
    @SerializedName("recipient_name") val recipientName: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("zipcode") val zipcode: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("detail_address") val detailAddress: String? = null,
) {
    val phoneNumberParts: List<String>? get() = phoneNumber?.split("-")
}
