package productmodel

/** The shop's goods of a product, as the product detail's wish button uses it: its [index]. */
data class Goods(val index: Int? = null)
