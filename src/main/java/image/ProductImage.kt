package image

/** One of a product's images: its address. */
data class ProductImage(val url: String)
