package ranking

/** The categories that one kind of ranking is offered in, top-level first. */
data class RankingType(val categories: List<RankingCategory>)
