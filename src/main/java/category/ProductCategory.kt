package category

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product category, by its code and name.
 */
class ProductCategory(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
)
