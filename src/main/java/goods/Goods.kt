package goods

import hn.GoodsItem

/** A sale goods as a search row shows it: its id, name and review count, and its brand, image and price. */
data class Goods(
    val id: Int,
    val name: String,
    val reviewCount: Int = 0,
    val isSample: Boolean = false,
    val badges: List<Badge> = emptyList(),
    val promotionStamp: PromotionStamp? = null,
    val brand: String = "",
    val imageUrl: String = "",
    val price: Int = 0,
    val salePrice: Int = 0,
    val discountRate: Int = 0,
) {
    /** A badge of the goods (its value, such as a sale's name). */
    data class Badge(val value: String)

    /** The promotion stamp on the goods' image. */
    data class PromotionStamp(val id: Int, val imageUrl: String = "", val text: String? = null)

    companion object {
        /** The goods of a goods list's entry. */
        fun fromEntity(entity: GoodsItem) = Goods(
            id = entity.id,
            name = entity.name.orEmpty(),
            brand = entity.brand.orEmpty(),
            imageUrl = entity.imageUrl.orEmpty(),
            price = entity.price,
            salePrice = entity.salePrice,
            discountRate = entity.discountRate,
        )

        /** A goods sold at a special price. */
        fun fromProduct(info: lj.ProductInfo) = Goods(
            id = info.id,
            name = info.name,
            imageUrl = info.imageUrl,
            price = info.price,
            salePrice = info.salePrice,
            discountRate = if (info.price == 0) 0 else (info.price - info.salePrice) * 100 / info.price,
        )
    }
}
