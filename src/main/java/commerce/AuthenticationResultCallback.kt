package commerce

import com.google.gson.annotations.SerializedName

/**
 * One goods option put into the cart, with its quantity.
 */
data class AuthenticationResultCallback(
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("option_id") val optionId: Int,
    @SerializedName("quantity") val quantity: Int
)
