package brand

/** A brand as the search's brand list shows it: its id (0 for the "all brands" row), name, alias and logo. */
data class Brand(
    val id: Int,
    val name: String,
    val alias: String? = null,
    val imageUrl: String? = null,
)
