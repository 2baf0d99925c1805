package entity

import product.AwardProduct

/** An award's winning products in one category, best ranked first, with the award's summary. */
data class AwardProductsEntity(
    val summary: AwardProductSummary,
    val products: List<AwardProduct>,
)
