package kr.co.dralero.valrazo.domain.votes.usecase

import app.api.ApiService

/** Whether writing a vote question still earns points: the reader has asked none yet (`GET users/me/votes`). */
class CheckVoteUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): Boolean = runCatching { apiService.getUserVotes(null, 1).first.isNullOrEmpty() }.getOrDefault(false)
}
