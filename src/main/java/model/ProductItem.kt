package model

import app.product.ProductType
import entity.ProductSummary
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct

/** One of the products that a product detail's goods sell. */
data class ProductItem(
    val id: Int,
    val encryptedId: String,
    val name: String,
    val imageUrl: String?,
    val type: ProductType
) {
    companion object {
        fun from(summary: ProductSummary) = ProductItem(
            summary.productId, summary.encryptedId ?: summary.productId.toString(), summary.name, summary.imageUrl,
            ProductType.from(summary.productType)
        )
    }
}

/** The product as the compare box keeps it, with its first sub-product (0: none). */
fun ProductItem.asCompareProduct(subProductId: Int, type: ProductType) =
    CompareProduct(id, encryptedId, subProductId.takeIf { it > 0 }, imageUrl, type)
