package product

import kr.co.dralero.valrazo.domain.search.model.ProductCardEntity

/**
 * A product as my page's recently viewed list and the search's product cards show it: its id, the
 * id its clicks and impressions are reported by, its image and its name.
 */
data class AwardProduct(
    val productId: Int,
    val trackingId: String,
    private val imageUrl: String?,
    private val name: String = "",
) : ProductCardEntity {
    override fun imageUrl(): String? = imageUrl

    override fun getName(): String = name
}
