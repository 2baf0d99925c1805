package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import vo.RecommendationItem

/**
 * The product detail's recommended products (RelativeProductsView): the section's [title] and
 * [options] (its subtitle), whether it has more ([showMore]: the hub of the inventory [target] for
 * the goods [goodsId]), the reason ([description] over the shown product's [ingredients] that the
 * recommended products share) and the recommended [products] under [productsTitle].
 */
data class RecommendationState(
    val title: String,
    val options: String,
    val target: String,
    val showMore: Boolean,
    val goodsId: Int?,
    val description: String,
    val ingredients: List<String>,
    val productsTitle: String,
    val products: List<RecommendationItem>,
)
