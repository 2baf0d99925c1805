package model

import entity.ProductResponse

/** The curated goods that a beauty editor selected: the goods and its product. */
data class CuratorSelection(val goodsId: Int, val productName: String, val brand: String?)

fun ProductResponse.toCuratorSelection() = CuratorSelection(goods?.id ?: 0, product.name, product.brand)
