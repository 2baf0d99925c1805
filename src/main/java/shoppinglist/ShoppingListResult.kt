package shoppinglist

import category.SaleGoodsCategory

/**
 * The shopping categories; no [category] when they could not be had.
 */
data class ShoppingListResult(val category: SaleGoodsCategory? = null)
