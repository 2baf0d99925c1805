package entity

/** The banner of a product's brand hall: the brand's id, name and image, its favourites and products. */
data class BrandHallBanner(val id: Int, val name: String, val imageUrl: String?, val favoriteCount: Int, val productCount: Int)
