package model

import compare.ProductCompare

/** One product of the comparison, as its column shows it. */
data class ProductSummary(
    val id: Int,
    val subId: Int?,
    val name: String,
    val brand: String?,
    val price: Int,
    val salePrice: Int,
    val rating: Double,
    val reviewCount: Int,
    val goodsIds: List<Int>,
    val keywords: List<KeywordItem>,
)

/** At most three keywords: the purposes that the product's ingredients have most often. */
fun ProductCompare.toSummary() = ProductSummary(
    productId, subProductId, name, brand, price, salePrice, rating, reviewCount, listOfNotNull(goodsId),
    ingredients.flatMap { it.purposes }.groupingBy { it }.eachCount().entries
        .sortedByDescending { it.value }.take(3).map { KeywordItem(it.key) },
)
