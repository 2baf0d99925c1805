package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService
import retrofit2.HttpException

/** Reports a vote question (`POST users/votes/{id}/report`): false when the reader reported it before. */
class VoteReportUseCase(private val apiService: ApiService) {
    suspend fun report(voteId: Int): Boolean = try {
        apiService.reportUserVote(voteId)
        true
    } catch (e: HttpException) {
        if (e.code() == 409) false else throw e
    }
}
