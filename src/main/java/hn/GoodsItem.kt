package hn

/**
 * One goods entry of a goods list.
 */
data class GoodsItem(val id: Int)
