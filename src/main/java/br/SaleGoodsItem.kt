package br

import goods.Goods

/** A goods of a sale goods list with the points that buying it earns; [price] is what it sells for. */
data class SaleGoodsItem(val goods: Goods, val points: Int = 0) {
    val price: Int get() = goods.salePrice
}
