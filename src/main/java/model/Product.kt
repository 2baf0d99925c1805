package model

import app.product.ProductType
import entity.AwardEntity
import entity.ProductResponse
import ranking.RankingByCategoryEntity

/**
 * The product of a product detail, with its rating and review count, its kind and what a device's
 * or tool's information shows (model name, size, weight, technology, material, precautions).
 */
data class Product(
    val id: Int,
    val encryptedId: String?,
    val name: String,
    val brand: String?,
    val brandId: Int?,
    val categoryName: String?,
    val combination: String?,
    val rating: Double,
    val reviewCount: Int,
    val type: ProductType = ProductType.UNKNOWN,
    val modelName: String = "",
    val size: String = "",
    val weight: String = "",
    val tech: String = "",
    val material: String = "",
    val precautionsToolUse: String = "",
    val rankingDescriptions: List<RankingByCategoryEntity> = emptyList(),
    val awardHistories: List<AwardEntity> = emptyList(),
    /** The best-seller category that the product ranks in (its week's best sellers' category). */
    val bestSellerCategory: entity.BestSellerCategory? = null
) {
    companion object {
        fun from(product: ProductResponse.Product) = Product(
            product.productId, product.encryptedId, product.name, product.brand, product.brandId,
            product.categoryName, product.combination, product.rating ?: 0.0, product.reviewCount ?: 0,
            ProductType.from(product.productType), product.modelName.orEmpty(), product.size.orEmpty(), product.weight.orEmpty(),
            product.tech.orEmpty(), product.material.orEmpty(), product.precautionsToolUse.orEmpty(),
            product.rankingDescriptions.orEmpty(), product.awardHistories.orEmpty(), product.bestSellerCategories.firstOrNull()
        )
    }
}
