package model

import ranking.RankingByCategoryEntity

/** A row of the ranking and award sheet: a group's [title] on its first row, and what a tap does. */
data class AwardRankingItem(
    val title: String,
    val imageUrl: String?,
    val subtitle: String,
    val clickAction: (() -> Unit)? = null
)

/** What a ranking's row shows. */
object AwardRankingMapper {
    fun imageUrl(ranking: RankingByCategoryEntity): String? = ranking.imageUrl

    /** "Serum #2", or "Serum · Dry skin #2" for an attribute's ranking. */
    fun subtitle(ranking: RankingByCategoryEntity): String =
        listOf(ranking.categoryName, ranking.attributeName).filter { it.isNotEmpty() }.joinToString(" · ") + " #${ranking.rank}"
}
