package usecase

import app.api.ApiService

/**
 * How many events announce their winners on the next announcement day; none when the server
 * gives no count.
 */
class GetWinnerAnnounceCountUseCase(private val apiService: ApiService) {
    suspend operator fun invoke(): Int = apiService.getTodayAnnounceCount().data?.count ?: 0
}
