package ranking

/**
 * A category of the ranking home's tree: a menu holds sub-categories, a selectable one has a
 * ranking of its own (rankingId), and its attributes narrow that ranking.
 */
data class RankingCategory(
    val id: Int,
    val name: String,
    val code: String,
    val rankingId: Int?,
    val children: List<RankingCategory> = emptyList(),
    val attributes: List<Attribute> = emptyList(),
    val icon: Int? = null,
) {
    val isMenu: Boolean get() = children.isNotEmpty()
    val isSelectable: Boolean get() = rankingId != null

    data class Attribute(val id: Int, val name: String)
}
