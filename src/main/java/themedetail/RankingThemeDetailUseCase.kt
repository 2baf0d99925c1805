package themedetail

import app.api.ApiService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ranking.Ranking

/** One ranking with its category and sub-categories (`GET rankings/{id}`). */
class RankingThemeDetailUseCase(private val apiService: ApiService) {
    fun execute(rankingId: Int): Single<Ranking> =
        apiService.getRankingById(rankingId).subscribeOn(Schedulers.io()).map { it.data ?: throw NoSuchElementException("ranking $rankingId") }
}
