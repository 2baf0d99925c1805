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
    /** The award points it is chosen by in a search list; none: it can't be chosen. */
    val awardPoint: Int? = null,
    /** The review topics its search row lists. */
    val reviewTopics: List<ProductTopic>? = null,
    /** Its number of reviews (the search's product rows). */
    val reviewCount: Int = 0,
) : ProductCardEntity {
    override fun imageUrl(): String? = imageUrl

    override fun getName(): String = name

    /** The id that the award list's clicks and impressions report (the product's). */
    val id: Int get() = productId

    /** The id that the product screens and the selection results name it by. */
    val encryptedProductId: String get() = productId.toString()
}
