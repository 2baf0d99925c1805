/*
 * Deletes a vote question and maps the outcome to a VoteDeleteResult.
 */
package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService
import retrofit2.HttpException
import wn.VoteDeleteResult

/** Deletes the reader's own vote question (`DELETE users/votes/{id}`). */
class VoteActionUseCase(private val apiService: ApiService) {
    suspend fun delete(voteId: Int): VoteDeleteResult = try {
        apiService.deleteUserVote(voteId)
        VoteDeleteResult.Removed
    } catch (e: HttpException) {
        // A 404 answers Success and other HTTP errors Failure; any other exception is thrown to
        // the caller.
        if (e.code() == 404) VoteDeleteResult.Success else VoteDeleteResult.Failure(e)
    }
}
