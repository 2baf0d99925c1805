package ar

import lj.ShoppingItem

/** A rolling banner of the shopping home: its image and the page it opens. */
data class RollingBannerUiModel(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val landingUrl: String,
) {
    companion object {
        fun from(item: ShoppingItem) = RollingBannerUiModel(item.id, item.title, item.imageUrl, item.landingUrl)
    }
}
