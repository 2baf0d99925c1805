package ranking

/**
 * Which ranking a ranking link opens (`valrazo_rank`): the ranking and the page (category or age
 * group) to open it on. The ids are the server's rankings: the default one, the age ranking, the
 * skin-type ranking and the brand ranking.
 */
sealed class RankingFilter(val rankingId: Int, val previewRankingId: Int?) {

    /** No filter: the default ranking. */
    sealed class Unfiltered : RankingFilter(DEFAULT_RANKING_ID, null) {
        object Default : Unfiltered()
    }

    class ByRanking(rankingId: Int, previewRankingId: Int) : RankingFilter(rankingId, previewRankingId)

    /** The age ranking on the group of the given age (20 to 29 is 20). */
    class ByAge private constructor(ageGroup: Int) : RankingFilter(AGE_RANKING_ID, ageGroup) {
        companion object {
            fun create(age: Int): ByAge = ByAge(age / 10 * 10)
        }
    }

    /** The skin-type ranking, for a skin type or trouble keyword. */
    class ByKeyword private constructor(val keyword: String) : RankingFilter(SKIN_RANKING_ID, null) {
        companion object {
            fun create(keyword: String): ByKeyword = ByKeyword(keyword)
        }
    }

    object ByBrand : RankingFilter(BRAND_RANKING_ID, null)

    companion object {
        const val DEFAULT_RANKING_ID = 1
        const val AGE_RANKING_ID = 5
        const val BRAND_RANKING_ID = 6
        const val SKIN_RANKING_ID = 7
    }
}
