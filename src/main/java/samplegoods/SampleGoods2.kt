package samplegoods

/** The sample goods of a satisfaction list, each with the product it samples. */
data class SampleGoods2(
    val items: List<SampleGoodsItem> = emptyList(),
) {
    data class SampleGoodsItem(
        val sampleProduct: SampleGoodsProduct? = null,
        val satisfaction: Int = 0,
        val badge: String? = null,
    ) {
        fun hasBadge(): Boolean = !badge.isNullOrEmpty()
    }

    data class SampleGoodsProduct(
        val name: String? = null,
        val thumbnailUrl: String? = null,
    )
}
