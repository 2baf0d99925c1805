package lj

import com.google.gson.annotations.SerializedName

/**
 * A goods sold at a special price.
 */
data class ProductInfo(val id: Int, val name: String, val imageUrl: String, val price: Int, val salePrice: Int) {
    data class Dto(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("price") val price: Int?,
        @SerializedName("sale_price") val salePrice: Int?
    )

    companion object {
        /** A missing sale price is the price itself. */
        fun from(dto: Dto) = ProductInfo(
            dto.id,
            dto.name.orEmpty(),
            dto.imageUrl.orEmpty(),
            dto.price ?: 0,
            dto.salePrice ?: dto.price ?: 0
        )
    }
}
