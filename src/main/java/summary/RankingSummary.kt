package summary

import app.ranking.RankingType

/** One ranking that the ranking detail can show: its id, title and kind. */
data class RankingSummary(val id: Int, val title: String?, val type: RankingType) {
    /** A ranking whose pages are the age groups. */
    fun isPageTheme(): Boolean = type == RankingType.AGE

    /** A ranking of a category and its sub-categories. */
    fun isCategoryTheme(): Boolean = type == RankingType.CATEGORY

    /** A ranking of the shop's goods. */
    fun isDetailTheme(): Boolean = type == RankingType.SHOPPING
}
