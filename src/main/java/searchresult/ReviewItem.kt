package searchresult

/** A review as the search's review list shows it: its writer, rating, date, text, first image and product. */
data class ReviewItem(
    val user: User,
    val rating: Int,
    val date: String,
    val content: String,
    val product: Product,
    val imageUrl: String? = null,
    val imageCount: Int = 0,
    val isGgomReview: Boolean = false,
    /** The review's id (0: not known). */
    val id: Int = 0,
) {
    /** The writer: nickname and the profile values a filter can pick. */
    data class User(
        val nickname: String? = null,
        val age: Attribute? = null,
        val skinType: Attribute? = null,
        val skinColor: Attribute? = null,
    )

    /** A profile value: its filter key and the name shown. */
    data class Attribute(val key: String, val name: String)

    /** The reviewed product. */
    data class Product(val brandName: String, val name: String, val imageUrl: String? = null, val id: Int = 0)
}
