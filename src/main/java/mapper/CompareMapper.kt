/*
 * Converts a comparison product to its stored entity, back again, and to the compare request; the
 * entity holds the product type's raw value.
 */
package mapper

import app.product.ProductType
import compare.CompareEntity
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct

fun CompareProduct.toCompareEntity() = CompareEntity(productId, encryptedProductId, subProductId, imageUrl, productType.value)

fun CompareEntity.toCompareProduct() = CompareProduct(productId, encryptedProductId, subProductId, imageUrl, ProductType.from(productType))

/**
 * The request carries only the two ids.
 */
fun CompareProduct.toRequest() = compare.ProductCompareRequest(productId, subProductId)
