/*
 * Holds two URL lists taken from a product response by from(); a missing goods object or null list
 * becomes an empty list.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import entity.ProductResponse

data class GoodsImageEntity(
    val imgUrls: List<String>,
    val imageNoticeUrl: List<String>
) {
    companion object {
        fun ProductResponse.from(): GoodsImageEntity = GoodsImageEntity(
            goods?.imgUrls ?: listOf(),
            goods?.imageNoticeUrl ?: listOf()
        )
    }
}
