package goods

import badge.GoodsBadgeType

/** The goods that a curator (beauty editor) picked, as the goods tab's curator rows show them. */
data class BeautyEditorGoods(val curatorId: Int, val curatorName: String, val profileImageUrl: String, val goods: List<GoodsItem>) {

    /** One goods; the rows read it through the accessors a() to l(). */
    data class GoodsItem(
        val affiliateCode: String?,
        val rating: Double,
        val badges: List<GoodsBadgeType>,
        val imageUrl: String,
        val discountRate: Int,
        val price: Int,
        val goodsId: Int,
        val name: String,
        val brandName: String,
        val stamp: Stamp?,
        val reviewCount: Int,
        val soldOut: Boolean,
    ) {
        fun a() = affiliateCode
        fun b() = rating
        fun c() = badges
        fun d() = imageUrl
        fun e() = discountRate
        fun f() = price
        fun g() = goodsId
        fun h() = name
        fun i() = brandName
        fun j() = stamp
        fun k() = reviewCount
        fun l() = soldOut
    }

    /** A promotion stamp over the goods' image: its name and image ([b]). */
    data class Stamp(val name: String, val imageUrl: String) {
        fun b() = imageUrl
    }
}
