package placeholder

/** The image shown for a brand while its own loads, or when it has none. */
object BrandPlaceholder {
    val resId: Int = PlaceholderImages.image
}
