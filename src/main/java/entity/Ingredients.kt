package entity

import com.google.gson.annotations.SerializedName

/**
 * A product's ingredients as the product detail reads them: the purpose groups, the items of the
 * product and of its sub-products, and the summary texts.
 */
data class Ingredients(
    @SerializedName("groups") val groups: List<String> = emptyList(),
    @SerializedName("mainItems") val mainItems: List<Item> = emptyList(),
    @SerializedName("subItems") val subItems: List<Item> = emptyList(),
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("detail") val detail: String? = null
) {
    data class Item(
        @SerializedName("productId") val productId: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("isAllergen") val isAllergen: Boolean = false,
        @SerializedName("isCaution") val isCaution: Boolean = false
    )
}
