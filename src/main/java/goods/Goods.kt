package goods

/** A sale goods as a search row shows it: its id, name and review count. */
data class Goods(
    val id: Int,
    val name: String,
    val reviewCount: Int = 0,
)
