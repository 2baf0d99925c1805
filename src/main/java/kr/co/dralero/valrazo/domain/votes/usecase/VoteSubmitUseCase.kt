/*
 * Reloads a vote question and marks whether the current user wrote it, mapping the outcome to a
 * VoteSubmitResult.
 */
package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import model.Vote
import java.io.IOException
import retrofit2.HttpException
import wn.VoteSubmitResult

/** Reads a vote question again (`GET users/votes/{id}`); one that is gone answers [VoteSubmitResult.Success]. */
class VoteSubmitUseCase(private val apiService: ApiService, private val getUserId: GetUserIdUseCase2) {
    suspend fun submit(voteId: Int): VoteSubmitResult = try {
        val vote = apiService.getUserVote(voteId).data
        // It is the user's when the author id as text equals the user id, as with 42 and "42";
        // with no author it is not.
        if (vote == null) VoteSubmitResult.Success
        else VoteSubmitResult.Submitted(Vote(vote, vote.user?.id?.toString() == getUserId()))
    } catch (e: HttpException) {
        if (e.code() == 404) VoteSubmitResult.Success else VoteSubmitResult.Failure(e)
    } catch (e: IOException) {
        VoteSubmitResult.Failure(e)
    }
}
