/*
 * Gson fills these classes from the answer. Every parameter has a default, so each class gets a
 * no-argument constructor, and a key the answer leaves out keeps its default.
 */
package award

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an award's winners in one category
 * (`award/{award_id}/products`), with the award's summary.
 */
data class AwardProductsResponse(
    @SerializedName("summary") val summary: Summary? = null,
    @SerializedName("products") val products: List<Winner> = emptyList(),
) {
    /**
     * Only the title falls back to an empty string; kind, code and both images stay null when
     * absent.
     */
    data class Summary(
        @SerializedName("title") val title: String = "",
        @SerializedName("kind") val kind: Int? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("headerImageUrl") val headerImageUrl: String? = null,
        @SerializedName("footerImageUrl") val footerImageUrl: String? = null,
    )

    /**
     * Rank is 0 when the answer gives none; product may be null.
     */
    data class Winner(
        @SerializedName("rank") val rank: Int = 0,
        @SerializedName("product") val product: Product? = null,
    )

    /**
     * Id defaults to 0 and name to empty; the image, brand and goods fields default to null.
     */
    data class Product(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("brandId") val brandId: Int? = null,
        @SerializedName("goodsId") val goodsId: Int? = null,
    )
}
