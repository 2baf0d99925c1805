package kr.co.dralero.valrazo.domain.award.usecase

import app.api.ApiService
import award.AwardHome
import io.reactivex.Single

/** An award with its categories (`GET awards/{id}/home`); an unknown award fails. */
class GetAwardUseCase(private val apiService: ApiService) {
    fun executeAsync(awardId: Int): Single<AwardHome> =
        apiService.getAwardHome(awardId).map { it.data ?: throw NoSuchElementException("award $awardId") }
}
