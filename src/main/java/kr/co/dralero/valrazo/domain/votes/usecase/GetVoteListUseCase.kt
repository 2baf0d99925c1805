package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService
import community.CommunityPost
import votemodel.VoteDetailItem
import votemodel.VoteListItem
import votemodel.VoteSuggestionItem

/** A page of the board list, or why it could not be loaded. */
sealed class VoteListResult {
    data class Success(val items: List<VoteListItem>, val voteFilter: VoteFilter) : VoteListResult()
    data class Failure(val throwable: Throwable) : VoteListResult()
}

/**
 * The board list of a category (all with none): the next page of its vote questions
 * (`GET community/user-votes`) and of its free posts (`GET community/posts`), newest first.
 */
class GetVoteListUseCase(private val apiService: ApiService, private val pageSize: Int = 20) {
    suspend operator fun invoke(categoryId: Int?, pagingHelper: VoteFilter?): VoteListResult = try {
        val filter = pagingHelper ?: VoteFilter()
        val votes = if (filter.pickOneHasMore) apiService.getCommunityUserVotes(categoryId, filter.cursor, pageSize) else null
        val posts = if (filter.freeHasMore) apiService.getCommunityPosts(null, categoryId, filter.freeCursor, pageSize) else null
        val items = votes?.first.orEmpty().map { it.createdAt.orEmpty() to VoteDetailItem(it) } +
            posts?.first.orEmpty().map { it.createdAt.orEmpty() to VoteSuggestionItem(it) }
        VoteListResult.Success(
            items.sortedByDescending { it.first }.map { it.second },
            VoteFilter(
                cursor = votes?.second?.nextCursor ?: filter.cursor,
                freeCursor = posts?.second?.nextCursor ?: filter.freeCursor,
                pickOneHasMore = votes?.second?.nextCursor != null,
                freeHasMore = posts?.second?.nextCursor != null,
            ),
        )
    } catch (e: Exception) {
        VoteListResult.Failure(e)
    }
}
