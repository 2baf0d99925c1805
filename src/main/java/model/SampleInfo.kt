package model

/** The sample of a product's goods: its sample goods, or the sample category it is tried in. */
data class SampleInfo(
    val sampleGoodsId: Int?,
    val categoryId: Int?,
    val categoryName: String?,
    val categoryImageUrl: String?,
    val categoryCount: Int?
)
