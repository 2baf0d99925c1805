package kr.co.dralero.valrazo.domain.votes.usecase

/**
 * Where the board list goes on: the next page's cursor of the vote questions and of the free posts
 * (none before the first page), and whether each has more.
 */
data class VoteFilter(
    val cursor: String? = null,
    val freeCursor: String? = null,
    val pickOneHasMore: Boolean = true,
    val freeHasMore: Boolean = true,
) {
    fun canLoadMore(): Boolean = pickOneHasMore || freeHasMore
}
