/*
 * Casts a vote and turns the server's new counts, or the error, into a VoteSelectResult.
 */
package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService
import retrofit2.HttpException
import vote.CastVoteRequest
import vote.VoteState
import wn.VoteSelectResult

/** Casts the reader's vote for an option (`POST users/votes/{id}/vote`); a second vote is refused. */
class VoteSelectUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(voteId: Int, optionId: Int): VoteSelectResult = try {
        val counts = apiService.castVote(voteId, CastVoteRequest(optionId)).data
        // A null data gives no options, a total of 0, and the sent option as the chosen one.
        VoteSelectResult.Submitted(
            counts?.options.orEmpty().map { VoteState.Option(it.id, it.text.orEmpty(), it.voteCount) },
            counts?.totalVoteCount ?: 0,
            counts?.myOptionId ?: optionId,
        )
    } catch (e: HttpException) {
        // A 409 answers Success; this catch must stay above the general one.
        if (e.code() == 409) VoteSelectResult.Success else VoteSelectResult.Failure(e)
    } catch (e: Exception) {
        VoteSelectResult.Failure(e)
    }
}
