package model

import entity.ProductResponse

/** The product of a product detail, with its rating and review count. */
data class Product(
    val id: Int,
    val encryptedId: String?,
    val name: String,
    val brand: String?,
    val brandId: Int?,
    val categoryName: String?,
    val combination: String?,
    val rating: Double,
    val reviewCount: Int
) {
    companion object {
        fun from(product: ProductResponse.Product) = Product(
            product.productId, product.encryptedId, product.name, product.brand, product.brandId,
            product.categoryName, product.combination, product.rating ?: 0.0, product.reviewCount ?: 0
        )
    }
}
