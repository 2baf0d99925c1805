package jq

/**
 * The goods that a cart add or a purchase is asked for: its option, first image, name, price and
 * stamp, and how many of it can be ordered at once ([minAmount] to [maxAmount], no more than [stock]).
 */
data class Goods(
    val goodsId: Int,
    val optionId: Int,
    val imageUrls: List<String>,
    val goodsName: String,
    val price: Int,
    val stamp: Stamp?,
    val maxAmount: Int,
    val stock: Int,
    val minAmount: Int
) {
    data class Stamp(val imageUrl: String?)
}
