package xq

/**
 * The search entrance's best-selling goods (`GET search/best-selling-goods`): when they were
 * counted (`yyyy-MM-dd'T'HH:mm:ssXXX`) and the goods in rank order.
 */
data class BestSellingGoods(val updatedAt: String, val items: List<Item>) {
    data class Item(
        val goodsId: Int,
        val productId: Int,
        val rank: Int,
        val brandName: String,
        val name: String,
        val imageUrl: String,
        val price: Int,
        val discountRate: Int,
        val rating: Double,
        val reviewCount: Int,
    )
}
