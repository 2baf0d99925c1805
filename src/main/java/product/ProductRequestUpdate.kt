package product

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product the user asks to have added,
 * with the photos of it.
 */
data class ProductRequestUpdate(
    @SerializedName("brand") val brand: String,
    @SerializedName("categoryCode") val categoryCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("extraInfo") val extraInfo: String,
    @SerializedName("buyTime") val buyTime: String,
    @SerializedName("images") val images: List<String>
)
