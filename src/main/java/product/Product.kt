package product

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product as the member's picked items
 * show it (its id, encrypted id, name, brand, image and kind; `food` is an inner-beauty product).
 */
open class Product(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("encryptedId") val encryptedId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("productType") val productType: String? = null,
)
