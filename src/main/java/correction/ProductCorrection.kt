package correction

import com.google.gson.annotations.SerializedName

/** A correction of a product's data that a user sends: what is wrong (category), the text and a picture. */
data class ProductCorrection(
    @SerializedName("product_id") val id: Int,
    @SerializedName("brand") val brand: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String,
    @SerializedName("content") val content: String,
    @SerializedName("image_url") val imageUrl: String?,
)
