package lj

/**
 * A banner of the shopping section: its image and the page it opens.
 */
data class ShoppingItem(val id: Int, val title: String, val imageUrl: String, val landingUrl: String)
