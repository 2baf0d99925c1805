package promotiondata

import promotion.PromotionConfig

object PromotionConfigMapper {
    /** Null when the promotion has no title or no link to open. */
    @JvmStatic
    fun map(dto: PromotionConfigDto): PromotionConfig? {
        val title = dto.title?.takeIf { it.isNotBlank() } ?: return null
        val link = dto.link?.takeIf { it.isNotBlank() } ?: return null
        return PromotionConfig(id = dto.id.orEmpty(), title = title, subtitle = dto.subtitle.orEmpty(), link = link)
    }
}
