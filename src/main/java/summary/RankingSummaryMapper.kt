package summary

import app.ranking.RankingType
import ranking.RankingShortcut

/** A ranking shortcut as the ranking detail's summary of it; its kind is CATEGORY unless the shortcut names another. */
object RankingSummaryMapper {
    fun map(shortcut: RankingShortcut): RankingSummary =
        RankingSummary(shortcut.rankingId, shortcut.name, RankingTypes.of(shortcut.type))
}

/** The ranking kind named by the API's type (case-insensitive, REAL_TIME for REALTIME); CATEGORY for none or an unknown one. */
object RankingTypes {
    fun of(name: String?): RankingType =
        RankingType.values().firstOrNull { it.typeName.equals(name, ignoreCase = true) } ?: RankingType.CATEGORY
}
