package ar

import lj.ShoppingItem

/** The shopping banners of a placement and the size of their images (none known: 0 x 0). */
data class ShoppingEvent(val banners: List<ShoppingItem>, val bannerImageSize: BannerImageSize) {
    data class BannerImageSize(val width: Int, val height: Int)

    companion object {
        fun empty() = ShoppingEvent(emptyList(), BannerImageSize(0, 0))
    }
}
